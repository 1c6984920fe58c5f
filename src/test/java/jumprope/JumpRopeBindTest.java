package jumprope;

import android.app.Activity;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.devices.DeviceOperatingIntroActivity;
import com.hb.devices.machine.cache.MachineCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.sport.jumpstart.JumpInfoFragment;
import cn.galvilio.icdevicemanager.manager.worker.skip.ICSkipWorker;
import devicebind.NoDeviceApplication;
import devicepeer.JumpRopePeer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Binding a JR02 rope from the scan screen; the device tab then shows it connected, and its intro. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class JumpRopeBindTest {

    @Test
    public void bindJr02FromTheScanScreen() throws Exception {
        JumpRopePeer rope = new JumpRopePeer(JumpRope.MAC);
        MainActivity main = JumpRope.bind(rope);
        assertTrue(MachineCache.getIsJumpBind());
        assertEquals(JumpRope.MAC, MachineCache.getBindJumpDevice().deviceAddress);
        // once the link was up the rope was asked for its info, battery and stored sessions
        assertTrue(rope.commands.toString(), rope.commands.containsAll(List.of(ICSkipWorker.CMD_DEVICE_INFO, ICSkipWorker.CMD_BATTERY, ICSkipWorker.CMD_HISTORY)));
        assertEquals(80, MachineCache.getBindJumpDevice().energe);
        JumpInfoFragment info = JumpRope.deviceTab(main);
        assertEquals(main.getString(com.brirenia.elsadex.settings.R.string.device_connected), info.statusTv.getText().toString());
        assertEquals("MAC:" + JumpRope.MAC, info.macTv.getText().toString());
        // the card's operating instructions open the intro, this time without the skip text
        info.optBtn.performClick();
        Activity intro = AppStart.follow(null);
        assertEquals(DeviceOperatingIntroActivity.class, intro.getClass());
        assertEquals(main.getString(com.brirenia.elsadex.settings.R.string.jump_beginner_guide), ((DeviceOperatingIntroActivity) intro).getTitleLayout().titleView.getText().toString());
    }
}
