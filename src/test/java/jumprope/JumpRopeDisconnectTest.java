package jumprope;

import com.brirenia.elsadex.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.sport.jumpstart.JumpInfoFragment;
import app.sport.jumpstart.JumpStartDialog;
import devicebind.NoDeviceApplication;
import devicepeer.JumpRopePeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A free session whose rope goes out of reach: the session screen says it reconnects and shows the
 * disconnect tips; with no link back in five minutes it closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class JumpRopeDisconnectTest {

    @Test
    public void freeSessionLosingTheRopeShowsTheTipsAndClosesAfterFiveMinutes() throws Exception {
        JumpRopePeer rope = new JumpRopePeer(JumpRope.MAC);
        MainActivity main = JumpRope.bind(rope);
        JumpInfoFragment info = JumpRope.deviceTab(main);
        info.freedomBtn.performClick();
        JumpRope.idle(1);
        assertTrue(rope.running);
        assertEquals(0, rope.mode);
        JumpRope.idle(4);
        JumpStartDialog session = JumpStartDialog.instance;
        assertNotNull(session);
        rope.jump(25, 10);
        JumpRope.until(() -> "25".contentEquals(session.countText.getText()));
        assertEquals("00:00:10", session.timeText.getText().toString());

        rope.outOfReach();
        String reconnect = main.getString(com.brirenia.elsadex.settings.R.string.reconnect);
        JumpRope.until(() -> reconnect.contentEquals(session.statusText.getText()));
        assertEquals(reconnect, session.statusText.getText().toString());
        assertNotNull(session.disconnectPopup);
        JumpRope.idle(5 * 60);
        assertNull(JumpStartDialog.instance);
        assertTrue(!session.isShowing());
    }
}
