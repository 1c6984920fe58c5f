package account;

import android.os.Looper;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.UserInfoActivity;
import com.brirenia.common.net.request.AccountBean;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;

import apiserver.ApiServer;
import app.account.AccountManager;
import app.account2.AccountUtil;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user edits birthday, gender (tapping a row of its list), height and weight; leaving the page keeps them at the server and in the app, which shows them after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class ProfileEditTest {

    @Test
    public void editedBirthdayGenderHeightAndWeightAreKept() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        UserInfoActivity info = (UserInfoActivity) Screens.openSetupItem(main, R.id.user_name);
        info.showBirthdayDialog(null);
        Calendar birthday = Calendar.getInstance();
        birthday.set(1985, Calendar.MARCH, 9);
        info.birthdayPicker.setDate(birthday);
        info.birthdayPicker.contentView.findViewById(R.id.btnSubmit).performClick();
        info.showSexDialog(null);
        AppStart.follow(info);
        Screens.tap(info, Screens.viewWithText(info, info.getString(R.string.gender_man)));
        Screens.viewWithText(info, info.getString(R.string.submit)).performClick();
        info.showHeightDialog(null);
        info.heightPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        info.showWightDialog(null);
        info.weightPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        Screens.leave(info);

        ApiServer.Account account = AppStart.server.accountsByEmail.get("walker@example.com");
        assertEquals("1985-03-09", account.birthday);
        assertTrue(account.height > 0 && account.weight > 0);
        assertEquals(1, account.gender);
        assertEquals(info.account.height, account.height, 0.01);
        assertEquals(info.account.weight, account.weight, 0.01);

        // the app starts anew: the account held in memory is gone and the key-value store reads
        // its files again; the account manager is made afresh with the callbacks HbApplication gives it
        Field held = MMKV.class.getDeclaredField("INSTANCES");
        held.setAccessible(true);
        ((Map<?, ?>) held.get(null)).clear();
        AccountManager before = AccountManager.instance;
        AccountUtil.accountInfo.clone(new AccountBean());
        AccountManager.instance = null;
        AccountManager.getInstance().initCallback = before.initCallback;
        AccountManager.getInstance().loginCallback = before.loginCallback;
        // read back from the phone's own store, before any login
        for (int i = 0; i < 250 && !"1985-03-09".equals(AccountUtil.accountInfo.birthday); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("1985-03-09", AccountUtil.accountInfo.birthday);
        UserInfoActivity again = (UserInfoActivity) Screens.openSetupItem((MainActivity) AppStart.launch(), R.id.user_name);
        assertTrue(AppStart.visibleTexts(again).toString(), AppStart.visibleTexts(again).contains("Mar 9, 1985")
                && AppStart.visibleTexts(again).contains(again.getString(R.string.gender_man)));
        assertEquals(info.account.height, again.account.height, 0.01);
        assertEquals(info.account.weight, again.account.weight, 0.01);
    }
}
