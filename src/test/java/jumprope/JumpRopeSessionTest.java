package jumprope;

import android.app.Activity;
import android.widget.TextView;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;
import com.hb.devices.bo.HealthTrainBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.sport.jumpstart.CountDownDialog;
import app.sport.jumpstart.JumpInfoFragment;
import app.sport.jumpstart.JumpStartDialog;
import devicebind.NoDeviceApplication;
import devicepeer.JumpRopePeer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A timed session from the device tab: the time picker, the count-down, the live count and the
 * time left following the rope's reports, and the result the rope gives at the target stored as a
 * training record, uploaded, and opened in the training detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class JumpRopeSessionTest {

    @Test
    public void timedSessionCountsDownFollowsTheRopeAndStoresTheResult() throws Exception {
        JumpRopePeer rope = new JumpRopePeer(JumpRope.MAC);
        MainActivity main = JumpRope.bind(rope);
        JumpInfoFragment info = JumpRope.deviceTab(main);
        info.timeBtn.performClick();
        // the picker opens at its first choices, 1 min 0 s
        ((TextView) info.timePicker.getContentView().findViewById(com.brirenia.elsadex.settings.R.id.btnSubmit)).performClick();
        JumpRope.idle(1);
        assertTrue(rope.running);
        assertEquals(1, rope.mode);
        assertEquals(60, rope.target);
        assertNotNull(CountDownDialog.instance);
        JumpRope.idle(4);
        JumpStartDialog session = JumpStartDialog.instance;
        assertNotNull(session);
        rope.jump(40, 20);
        JumpRope.until(() -> "40".contentEquals(session.countText.getText()));
        assertEquals("40", session.countText.getText().toString());
        assertEquals("00:00:40", session.timeText.getText().toString());
        rope.jump(50, 40);
        // at the target the rope reports the result: stored as a training record, whose detail opens
        JumpRope.until(() -> JumpStartDialog.instance == null);
        Activity screen = AppStart.follow(null);
        assertEquals(TrainingDetailActivity.class, screen.getClass());
        HealthTrainBean training = screen.getIntent().getParcelableExtra("training");
        assertEquals(90, training.stepCount);
        assertEquals(60, training.durations);
        assertEquals(3002, training.sportType);
    }

    @Test
    public void countDownShowsGoWhenItEnds() {
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        CountDownDialog countDown = CountDownDialog.getInstance(activity, null);
        JumpRope.idle(4);
        assertEquals(android.view.View.VISIBLE, countDown.goTv.getVisibility());
        countDown.dismiss();
    }
}
