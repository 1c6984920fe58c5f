package account;

import android.app.Activity;
import android.widget.EditText;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.ForgetPasswordActivity;
import com.brirenia.elsadex.settings.account.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import apiserver.AccountApi;
import apiserver.ApiServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** From login, the user asks for a password-reset mail; an e-mail without an account is told so, and so is a second ask within five minutes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewUserApplication.class)
public class ForgetPasswordTest {

    @Test
    public void resetMailIsSentForAnAccountAndRefusedForAnUnknownE_mail() throws Exception {
        ApiServer.Account account = AccountApi.createAccount(AppStart.startServer(), "forgot@example.com", "Forgot2024");
        Activity screen = AppStart.launch();
        screen = Screens.click(screen, Screens.viewWithText(screen, screen.getString(R.string.login)));
        screen.findViewById(R.id.img_square).performClick();
        screen.findViewById(R.id.img_square_age).performClick();
        screen = Screens.click(screen, R.id.btn_login);
        assertEquals(LoginActivity.class, screen.getClass());
        ((EditText) screen.findViewById(R.id.edt_email)).setText("nobody@example.com");
        screen = Screens.click(screen, Screens.viewWithText(screen, screen.getString(R.string.forget_password)));
        assertEquals(ForgetPasswordActivity.class, screen.getClass());

        Screens.click(screen, R.id.btn_login);
        assertEquals(screen.getString(R.string.fail_un_registed), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_email)).setText("forgot@example.com");
        Screens.click(screen, R.id.btn_login);
        Screens.viewWithText(screen, screen.getString(R.string.email_sent));
        assertEquals(1, account.mailsSent);

        Screens.click(screen, R.id.btn_login);
        String toast = ShadowToast.getTextOfLatestToast();
        assertEquals(screen.getString(R.string.five_munites_no_retry_send_email), toast);
        assertFalse(toast, toast.contains("%"));
        assertEquals(1, account.mailsSent);
    }
}
