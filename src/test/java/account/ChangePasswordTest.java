package account;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.LoginActivity;
import com.brirenia.elsadex.settings.account.activity.ModifyMailActivity;
import com.brirenia.elsadex.settings.account.activity.ModifyMailVerifyActivity;
import com.brirenia.elsadex.settings.account.activity.ModifyPasswordActivity;
import com.brirenia.elsadex.settings.account.activity.UserInfoActivity;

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

/**
 * In account safety the user changes the password (a wrong old password is refused; the session ends and the new
 * one is kept), then the e-mail (an address in use is told, a free one is sent; the session's next request is told
 * that the e-mail changed, and the notice leads to login).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class ChangePasswordTest {

    @Test
    public void changePasswordThenE_mail() throws Exception {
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
        main = (MainActivity) Screens.click(screen, R.id.btn_login);

        AccountApi.createAccount(AppStart.server, "taken@example.com", "Taken2024");
        screen = Screens.click(Screens.openSetupItem(main, R.id.user_name), R.id.user_safe);
        ModifyMailVerifyActivity verify = (ModifyMailVerifyActivity) Screens.click(screen, R.id.user_modify_mail);
        verify.mailBinding.inputItem.setEditText("Stride2025");
        ModifyMailActivity mail = (ModifyMailActivity) Screens.click(verify, R.id.btn_next);
        mail.mailBinding.inputItem.setEditText("taken@example.com");
        Screens.click(mail, R.id.btn_next);
        assertEquals(mail.getString(R.string.mail_used) + "[1308]", ShadowToast.getTextOfLatestToast());
        assertFalse(mail.isSubmitting);

        mail.mailBinding.inputItem.setEditText("stroll@example.com");
        Screens.click(mail, R.id.btn_next);
        Screens.viewWithText(mail, mail.getString(R.string.notification_mail_text));
        assertEquals("stroll@example.com", account.email);

        // the user stays: the session's next request is answered that the e-mail changed
        Screens.click(mail, Screens.viewWithText(mail, mail.getString(R.string.cancel)));
        Screens.leave(mail);
        UserInfoActivity info = (UserInfoActivity) Screens.openSetupItem(main, R.id.user_name);
        info.showSexDialog(null);
        ((ListView) info.findViewById(R.id.select_dialog_listview)).performItemClick(null, 0, 0);
        Screens.viewWithText(info, info.getString(R.string.submit)).performClick();
        Screens.leave(info);   // the changed profile is sent on leaving, and refused with 1328
        Screens.viewWithText(main, main.getString(R.string.modify_mail_success, "s...l@example.com"));
        assertFalse(AppStart.visibleTexts(main).contains(main.getString(R.string.cancel)));   // confirm only
        assertEquals(LoginActivity.class, Screens.click(main, Screens.viewWithText(main, main.getString(R.string.get_it))).getClass());
    }
}
