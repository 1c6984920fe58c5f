package account;

import android.app.Activity;
import android.widget.ListView;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.UserInfoActivity;
import com.brirenia.elsadex.settings.devices.DeviceUnitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** U3: switching the height unit to feet shows the profile's height in feet and inches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class UnitsTest {

    @Test
    public void heightInFeetAfterSwitchingTheUnit() throws Exception {
        AppStart.startServer().accountsByEmail.values().forEach(account -> account.height = 180);
        MainActivity main = (MainActivity) AppStart.launch();
        UserInfoActivity info = (UserInfoActivity) Screens.openSetupItem(main, R.id.user_name);
        Activity units = Screens.click(info, R.id.user_unit);
        assertEquals(DeviceUnitActivity.class, units.getClass());
        units.findViewById(R.id.devices_info_unit_item_hight_item).performClick();
        ((ListView) units.findViewById(R.id.select_dialog_listview)).performItemClick(null, 1, 1);   // ft
        Screens.viewWithText(units, units.getString(R.string.submit)).performClick();
        Screens.leave(units);
        info.onResume();
        String feet = info.getString(R.string.devices_info_unit_item_hight_FT_lower);
        assertTrue(AppStart.visibleTexts(info).toString(), AppStart.visibleTexts(info).stream().anyMatch(text -> text.startsWith("5 " + feet)));
    }
}
