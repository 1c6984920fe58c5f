package app.device.iw1;

import com.hb.devices.bo.set.NotDisturbBean;

import org.junit.Test;

import java.time.Duration;

import app.clockdial.cloud.DeviceSettingsFacade;

import static org.junit.Assert.assertArrayEquals;

/** Settings made in the app are written to the tracker. */
public class Iw1SettingsTest extends Iw1TrackerSession {

    @Test
    public void doNotDisturbSetInTheAppReachesTheTracker() throws Exception {
        NotDisturbBean quiet = new NotDisturbBean();
        quiet.isOpen = true;
        quiet.startHour = 22;
        quiet.startMin = 30;
        quiet.endHour = 6;
        quiet.endMin = 45;
        DeviceSettingsFacade.setNotDisturb(quiet, null);
        run(Duration.ofSeconds(2));
        assertArrayEquals(new byte[]{0x74, 1, 0, 22, 30, 6, 45}, tracker.settings.get(0x74));
    }
}
