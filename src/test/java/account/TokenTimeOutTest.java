package account;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.LoginActivity;
import com.brirenia.elsadex.settings.account.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** When the session ends because the account logged in on another phone, the app says so and goes to login, where the user logs in again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class TokenTimeOutTest {

    @Test
    public void aRequestWithAReplacedTokenShowsTheNoticeAndOpensLoginToLogInAgain() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        ApiServer.Account account = AppStart.server.accountsByEmail.get("walker@example.com");
        AppStart.server.newToken(account, "another-phone");

        UserInfoActivity info = (UserInfoActivity) Screens.openSetupItem(main, R.id.user_name);
        info.showSexDialog(null);
        ((ListView) info.findViewById(R.id.select_dialog_listview)).performItemClick(null, 0, 0);   // women
        Screens.viewWithText(info, info.getString(R.string.submit)).performClick();
        Screens.leave(info);   // the changed profile is sent on leaving, and refused with 1200

        Screens.viewWithText(main, main.getString(R.string.login_other_device));
        assertFalse(AppStart.visibleTexts(main).contains(main.getString(R.string.cancel)));   // confirm only
        Activity screen = Screens.click(main, Screens.viewWithText(main, main.getString(R.string.get_it)));
        assertEquals(LoginActivity.class, screen.getClass());

        account.height = 180;   // a complete profile: login goes on to the main screen
        account.weight = 75;
        account.birthday = "1988-02-03";
        String otherPhones = account.token;
        ((EditText) screen.findViewById(R.id.edt_password)).setText("walk-1234");
        assertEquals(MainActivity.class, Screens.click(screen, R.id.btn_login).getClass());
        assertNotEquals(otherPhones, account.token);
    }
}
