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

/** Switching the height unit shows the profile's height in centimetres, and back in feet and inches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class UnitsTest {

    @Test
    public void heightInTheUnitSwitchedTo() throws Exception {
        AppStart.startServer().accountsByEmail.values().forEach(account -> account.height = 180);
        MainActivity main = (MainActivity) AppStart.launch();
        UserInfoActivity info = (UserInfoActivity) Screens.openSetupItem(main, R.id.user_name);
        String feet = "5 " + info.getString(R.string.devices_info_unit_item_hight_FT_lower);
        assertTrue(AppStart.visibleTexts(info).toString(), AppStart.visibleTexts(info).stream().anyMatch(text -> text.startsWith(feet)));   // this locale's default

        switchHeightUnit(info, 0);   // cm
        String centimetres = "180 " + info.getString(R.string.devices_info_unit_item_hight_CM);
        assertTrue(AppStart.visibleTexts(info).toString(), AppStart.visibleTexts(info).contains(centimetres));
        switchHeightUnit(info, 1);   // ft
        assertTrue(AppStart.visibleTexts(info).toString(), AppStart.visibleTexts(info).stream().anyMatch(text -> text.startsWith(feet)));
    }

    @Test
    public void heightJustUnderSixFeetShowsSixFeet() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        UserInfoActivity info = (UserInfoActivity) Screens.openSetupItem(main, R.id.user_name);
        info.account.height = 182;   // 5.97 ft: shown as 6 ft, not 5 ft 12 in
        info.viewModel.accountLiveData.setValue(info.account);
        AppStart.follow(info);
        String sixFeet = "6 " + info.getString(R.string.devices_info_unit_item_hight_FT_lower);
        assertTrue(AppStart.visibleTexts(info).toString(), AppStart.visibleTexts(info).contains(sixFeet));
    }

    private static void switchHeightUnit(UserInfoActivity info, int item) throws Exception {
        Activity units = Screens.click(info, R.id.user_unit);
        assertEquals(DeviceUnitActivity.class, units.getClass());
        units.findViewById(R.id.devices_info_unit_item_hight_item).performClick();
        ((ListView) units.findViewById(R.id.select_dialog_listview)).performItemClick(null, item, item);
        Screens.viewWithText(units, units.getString(R.string.submit)).performClick();
        Screens.leave(units);
        info.onResume();
        AppStart.follow(info);
    }
}
