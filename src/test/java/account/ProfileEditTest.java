package account;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import apiserver.ApiServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** U3: the user edits birthday, height and weight; leaving the page keeps them at the server the app restores from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class ProfileEditTest {

    @Test
    public void editedBirthdayHeightAndWeightAreKept() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        UserInfoActivity info = (UserInfoActivity) Screens.openSetupItem(main, R.id.user_name);
        info.showBirthdayDialog(null);
        Calendar birthday = Calendar.getInstance();
        birthday.set(1985, Calendar.MARCH, 9);
        info.birthdayPicker.setDate(birthday);
        info.birthdayPicker.contentView.findViewById(R.id.btnSubmit).performClick();
        info.showHeightDialog(null);
        info.heightPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        info.showWightDialog(null);
        info.weightPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        Screens.leave(info);

        ApiServer.Account account = AppStart.server.accountsByEmail.get("walker@example.com");
        assertEquals("1985-03-09", account.birthday);
        assertTrue(account.height > 0 && account.weight > 0);
        assertEquals(info.account.height, account.height, 0.01);
        assertEquals(info.account.weight, account.weight, 0.01);
    }
}
