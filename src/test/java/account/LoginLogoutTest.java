package account;

import android.app.Activity;
import android.widget.EditText;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.LogoActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.FeedbackHelpActivity;
import com.brirenia.elsadex.settings.account.activity.LoginActivity;
import com.brirenia.elsadex.settings.account.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import app.account.AccountManager;
import start.AppStart;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A logged-in user logs out from the setup tab and logs back in; a wrong password shows the app's error, a server out of reach its prompt with a help link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class LoginLogoutTest {

    @Test
    public void logOutFromSetupTabThenLogInAgainAfterAWrongPassword() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        Activity screen = Screens.openSetupItem(main, R.id.user_name);
        assertEquals(UserInfoActivity.class, screen.getClass());
        screen.findViewById(R.id.btn_logout).performClick();
        screen = Screens.click(screen, Screens.viewWithText(screen, screen.getString(R.string.submit)));
        assertEquals(LogoActivity.class, screen.getClass());
        ApiServer.Account account = AppStart.server.accountsByEmail.get("walker@example.com");
        assertNull("the server logout ends the session", account.token);
        account.height = 180;   // a complete profile: login goes on to the main screen
        account.weight = 75;
        account.birthday = "1988-02-03";

        screen = Screens.click(screen, Screens.viewWithText(screen, screen.getString(R.string.login)));
        screen.findViewById(R.id.img_square).performClick();
        screen.findViewById(R.id.img_square_age).performClick();
        screen = Screens.click(screen, R.id.btn_login);
        assertEquals(LoginActivity.class, screen.getClass());
        assertEquals("walker@example.com", ((EditText) screen.findViewById(R.id.edt_email)).getText().toString());
        ((EditText) screen.findViewById(R.id.edt_password)).setText("walk-9999");
        screen = Screens.click(screen, R.id.btn_login);
        assertEquals(LoginActivity.class, screen.getClass());
        assertEquals(screen.getString(R.string.email_password_error) + "[1307]", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edt_password)).setText("walk-1234");
        screen = Screens.click(screen, R.id.btn_login);
        assertEquals(MainActivity.class, screen.getClass());
        assertNotNull(account.token);
        // kept in the form a typed password is checked against (log-off, change of password)
        assertTrue(AccountManager.getInstance().checkPassword("walk-1234"));

        screen = AppStart.open(LoginActivity.class.getName(), List.of());
        AppStart.server.stop();
        ((EditText) screen.findViewById(R.id.edt_password)).setText("walk-1234");
        Screens.click(screen, R.id.btn_login);
        Screens.viewWithText(screen, screen.getString(R.string.server_error));
        screen = Screens.click(screen, screen.getWindow().getDecorView().findViewById(R.id.iv_network_error_ask_skip_register_help));
        assertEquals(FeedbackHelpActivity.class, screen.getClass());
    }
}
