package devicebind;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import account.Screens;
import start.AppStart;

import static org.junit.Assert.assertEquals;

/** With no device, after "Not now", the device tab's add entry, tapped where it shows, opens the device type list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class EmptyDeviceTabTest {

    @Test
    public void theAddEntryOpensTheDeviceTypeList() throws Exception {
        BindSteps.click(AppStart.launch(), R.string.not_now);
        MainActivity main = (MainActivity) AppStart.follow(null);
        Screens.tap(main, Screens.viewWithText(main, main.getString(R.string.get_it)));
        main.tabLayout.getTabAt(1).select();
        BindSteps.run(Duration.ofSeconds(1));
        Screens.tap(main, Screens.viewWithText(main, main.getString(R.string.add_devices)));
        assertEquals(ChooseDeviceActivity.class, AppStart.follow(main).getClass());
    }
}
