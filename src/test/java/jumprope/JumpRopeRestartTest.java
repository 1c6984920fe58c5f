package jumprope;

import android.content.Intent;
import android.widget.TextView;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.sport.jumpstart.CountDownDialog;
import app.sport.jumpstart.JumpInfoFragment;
import app.sport.jumpstart.JumpStartDialog;
import devicebind.NoDeviceApplication;
import devicepeer.JumpRopePeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A counted session: the count left follows the rope, the rope ends it at the target, and "try
 * again" on the result's detail starts the same session on the rope once more from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class JumpRopeRestartTest {

    @Test
    public void countedSessionEndsAtTheTargetAndStartsAgainFromItsDetail() throws Exception {
        JumpRopePeer rope = new JumpRopePeer(JumpRope.MAC);
        MainActivity main = JumpRope.bind(rope);
        JumpInfoFragment info = JumpRope.deviceTab(main);
        info.countBtn.performClick();
        // the picker opens at its first choice, 50 jumps
        ((TextView) info.countPicker.getContentView().findViewById(com.brirenia.elsadex.settings.R.id.btnSubmit)).performClick();
        JumpRope.idle(5);
        assertEquals(2, rope.mode);
        assertEquals(50, rope.target);
        JumpStartDialog session = JumpStartDialog.instance;
        assertNotNull(session);
        rope.jump(30, 10);
        JumpRope.until(() -> "20".contentEquals(session.countText.getText()));
        assertEquals("20", session.countText.getText().toString());
        rope.jump(20, 8);
        JumpRope.until(() -> JumpStartDialog.instance == null);
        // the detail of the result opens (kept by its controller, which ends it as Android would)
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrainingDetailActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<TrainingDetailActivity> controller = Robolectric.buildActivity(TrainingDetailActivity.class, opened).setup();
        TrainingDetailActivity detail = controller.get();
        assertEquals(50, detail.training.stepCount);

        detail.trainingDetailBinding.tryAgainButton.performClick();
        assertTrue(detail.isFinishing());
        controller.pause().stop().destroy();
        JumpRope.idle(1);
        assertTrue(rope.running);
        assertEquals(2, rope.mode);
        assertEquals(50, rope.target);
        assertNotNull(CountDownDialog.instance);
        JumpRope.idle(4);
        assertNotNull(JumpStartDialog.instance);
        assertEquals(3001, JumpStartDialog.instance.jumpStart.sportType);
    }
}
