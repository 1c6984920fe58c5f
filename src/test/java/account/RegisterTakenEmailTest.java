package account;

import android.app.Activity;
import android.widget.EditText;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import apiserver.AccountApi;
import start.AppStart;

import static org.junit.Assert.assertEquals;

/** Registering with an e-mail that already has an account is refused with the app's notice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewUserApplication.class)
public class RegisterTakenEmailTest {

    @Test
    public void anE_mailWithAnAccountIsRefused() throws Exception {
        AccountApi.createAccount(AppStart.startServer(), "taken@example.com", "Taken2024");
        Activity screen = RegisterTest.openRegister();
        ((EditText) screen.findViewById(R.id.edt_email)).setText("taken@example.com");
        ((EditText) screen.findViewById(R.id.edt_password)).setText("Runner2024");
        screen = Screens.click(screen, R.id.btn_login);
        assertEquals(RegisterActivity.class, screen.getClass());
        assertEquals(screen.getString(R.string.fail_have_registed), ShadowToast.getTextOfLatestToast());
    }
}
