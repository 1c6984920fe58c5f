package account;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.TargetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;

/** The user sets the daily step goal; it is shown and kept at the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInPhoneApplication.class)
public class GoalsTest {

    @Test
    public void aNewStepGoalIsShownAndKept() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        TargetActivity target = (TargetActivity) Screens.click(Screens.openSetupItem(main, R.id.user_name), R.id.user_target);
        target.findViewById(R.id.target_step).performClick();
        target.stepPicker.setSelectOptions(11);   // 12000
        target.stepPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        Screens.viewWithText(target, "12000 " + target.getString(R.string.step_unit));
        Screens.leave(target);
        ApiServer.Account account = AppStart.server.accountsByEmail.get("walker@example.com");
        assertEquals(12000, account.target.get("stepCount").getAsInt());
    }
}
