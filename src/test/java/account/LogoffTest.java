package account;

import android.app.Activity;
import android.widget.EditText;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.LogoActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.LoginActivity;
import com.brirenia.elsadex.settings.account.activity.LogoffPasswordActivity;
import com.brirenia.elsadex.settings.account.activity.RegisterSuccessActivity;
import com.brirenia.elsadex.settings.devices.bind.NotBindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import apiserver.AccountApi;
import apiserver.ApiServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The user logs the account off from account safety, confirming with the password, and cancels the log-off at the next login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class LogoffTest {

    @Test
    public void logOffWithThePasswordEndsTheAccountAndTheNextLoginCancelsIt() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        Activity screen = Screens.openSetupItem(main, R.id.user_name);
        screen = Screens.click(screen, R.id.user_safe);
        screen = Screens.click(screen, R.id.user_logoff);
        screen = Screens.click(screen, R.id.btn_next);
        assertEquals(LogoffPasswordActivity.class, screen.getClass());

        ((EditText) screen.findViewById(R.id.edt_password)).setText("walk-0000");
        screen = Screens.click(screen, R.id.btn_submit);
        assertEquals(screen.getString(R.string.email_password_error), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_password)).setText("walk-1234");
        screen = Screens.click(screen, R.id.btn_submit);
        assertEquals(RegisterSuccessActivity.class, screen.getClass());
        ApiServer.Account account = AppStart.server.accountsByEmail.get("walker@example.com");
        assertEquals(AccountApi.LOGOFF, account.status & AccountApi.LOGOFF);
        assertNull(account.token);

        screen = Screens.click(screen, R.id.btn_login);
        assertEquals(LogoActivity.class, screen.getClass());

        screen = Screens.click(screen, Screens.viewWithText(screen, screen.getString(R.string.login)));
        screen.findViewById(R.id.img_square).performClick();
        screen.findViewById(R.id.img_square_age).performClick();
        screen = Screens.click(screen, R.id.btn_login);
        assertEquals(LoginActivity.class, screen.getClass());
        account.height = 180;   // a complete profile: login goes on to the main screen
        account.weight = 75;
        account.birthday = "1988-02-03";
        ((EditText) screen.findViewById(R.id.edt_email)).setText("walker@example.com");
        ((EditText) screen.findViewById(R.id.edt_password)).setText("walk-1234");
        Screens.click(screen, R.id.btn_login);
        screen = Screens.click(screen, Screens.viewWithText(screen, screen.getString(R.string.recover)));
        assertEquals(0, account.status & AccountApi.LOGOFF);
        assertEquals(NotBindActivity.class, screen.getClass());   // the log-off unbound the watch
    }
}
