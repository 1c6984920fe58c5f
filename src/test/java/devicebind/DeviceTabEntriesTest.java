package devicebind;

import android.app.Activity;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.AllDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import account.Screens;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;

/** The device tab's entries, tapped where they show: "All devices" with a band bound, the add entry with none. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabEntriesTest {

    @Test
    @Config(application = LoggedInApplication.class)
    public void withABandAllDevicesOpensTheAllDevicesPage() throws Exception {
        MainActivity main = deviceTab(AppStart.launch());
        Screens.tap(main, Screens.viewWithText(main, main.getString(R.string.all_devices)));
        assertEquals(AllDeviceActivity.class, AppStart.follow(main).getClass());
    }

    @Test
    @Config(application = NoDeviceApplication.class)
    public void withNoDeviceTheAddEntryOpensTheChoosePage() throws Exception {
        Activity screen = AppStart.launch();
        BindSteps.click(screen, R.string.not_now);
        MainActivity main = deviceTab(AppStart.follow(null));
        Screens.tap(main, Screens.viewWithText(main, main.getString(R.string.add_devices)));
        assertEquals(ChooseDeviceActivity.class, AppStart.follow(main).getClass());
    }

    /** Closes the sync tips with "Get it", as a user does, and opens the device tab. */
    private static MainActivity deviceTab(Activity screen) throws Exception {
        MainActivity main = (MainActivity) screen;
        Screens.tap(main, Screens.viewWithText(main, main.getString(R.string.get_it)));
        main.tabLayout.getTabAt(1).select();
        BindSteps.run(Duration.ofSeconds(1));
        return main;
    }
}
