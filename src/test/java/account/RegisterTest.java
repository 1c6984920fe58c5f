package account;

import android.app.Activity;
import android.widget.EditText;

import com.brirenia.elsadex.settings.LogoActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.RegisterActivity;
import com.brirenia.elsadex.settings.account.activity.RegisterSecondActivity;
import com.brirenia.elsadex.settings.account.activity.RegisterSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import apiserver.ApiServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A new user registers from the welcome screen and lands where the app sends a new account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewUserApplication.class)
public class RegisterTest {

    /** From the welcome screen through the policy and the terms to the register form. */
    static Activity openRegister() throws Exception {
        Activity screen = AppStart.launch();
        assertEquals(LogoActivity.class, screen.getClass());
        screen = Screens.click(screen, Screens.viewWithText(screen, screen.getString(R.string.register)));
        screen = Screens.click(screen, R.id.btn_login);   // policy: agree and register
        screen.findViewById(R.id.img_square).performClick();
        screen.findViewById(R.id.img_square_age).performClick();
        screen = Screens.click(screen, R.id.btn_login);   // terms: next
        assertEquals(RegisterActivity.class, screen.getClass());
        return screen;
    }

    @Test
    public void newUserRegistersWithProfileAndIsAskedToPairADevice() throws Exception {
        Activity screen = openRegister();
        ((EditText) screen.findViewById(R.id.edt_email)).setText("newbie@example.com");
        ((EditText) screen.findViewById(R.id.edt_password)).setText("Runner2024");
        screen = Screens.click(screen, R.id.btn_login);
        assertEquals(RegisterSecondActivity.class, screen.getClass());

        RegisterSecondActivity second = (RegisterSecondActivity) screen;
        second.showSexDialog(null);
        second.findViewById(R.id.tv_confirm).performClick();   // the list starts on "man"
        second.showHeightDialog(null);
        second.heightPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        second.showWightDialog(null);
        second.weightPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        second.showBirthdayDialog(null);
        Calendar birthday = Calendar.getInstance();
        birthday.set(1990, Calendar.MAY, 17);
        second.birthdayPicker.setDate(birthday);
        second.birthdayPicker.contentView.findViewById(R.id.btnSubmit).performClick();
        screen = Screens.click(second, second.binding.btnLogin);

        assertEquals(RegisterSuccessActivity.class, screen.getClass());
        ApiServer.Account account = AppStart.server.accountsByEmail.get("newbie@example.com");
        assertNotNull(account);
        assertEquals("the typed password logs in later", "Runner2024", account.password);
        assertEquals(1, account.gender);
        assertEquals("1990-05-17", account.birthday);
        assertEquals(true, account.height > 0 && account.weight > 0);
    }
}
