package account;

import android.app.Activity;
import android.widget.EditText;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.LoginActivity;
import com.brirenia.elsadex.settings.account.activity.ModifyPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;

/** U2: the user changes the password in account safety; a wrong old password is refused, the new one is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class ChangePasswordTest {

    @Test
    public void changePasswordEndsTheSessionAndTheNewPasswordIsTheOneKept() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        Activity screen = Screens.openSetupItem(main, R.id.user_name);
        screen = Screens.click(screen, R.id.user_safe);
        ModifyPasswordActivity modify = (ModifyPasswordActivity) Screens.click(screen, R.id.user_modify_pwd);
        modify.oldPwdItem.setEditText("walk-0000");
        modify.newPwdItem.setEditText("Stride2025");
        modify.confirmPwdItem.setEditText("Stride2025");
        Screens.click(modify, modify.getTitleRightView());
        assertEquals(modify.getString(R.string.old_password_error), ShadowToast.getTextOfLatestToast());

        modify.oldPwdItem.setEditText("walk-1234");
        screen = Screens.click(modify, modify.getTitleRightView());
        assertEquals(LoginActivity.class, screen.getClass());
        ApiServer.Account account = AppStart.server.accountsByEmail.get("walker@example.com");
        assertEquals("Stride2025", account.password);
        account.height = 180;   // a complete profile: login goes on to the main screen
        account.weight = 75;
        account.birthday = "1988-02-03";
        ((EditText) screen.findViewById(R.id.edt_password)).setText("Stride2025");
        assertEquals(MainActivity.class, Screens.click(screen, R.id.btn_login).getClass());
    }
}
