package devicesettings;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import devicepeer.DevicePeers;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;

/** With the bound band out of range, a watch setting is refused with the app's prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class DisconnectedSettingTest {

    @Test
    public void aSettingWithTheBandAwayShowsThePrompt() throws Exception {
        DevicePeers.phoneReady();
        MainActivity main = (MainActivity) AppStart.launch();
        main.tabLayout.getTabAt(1).select();
        AppStart.follow(main);
        main.findViewById(R.id.devices_info_item_alarm_item).performClick();
        assertEquals(main.getString(R.string.device_disconnect_then_tips), ShadowToast.getTextOfLatestToast());
    }
}
