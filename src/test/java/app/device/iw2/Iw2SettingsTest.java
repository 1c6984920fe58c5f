package app.device.iw2;

import com.hb.devices.bo.set.NotDisturbBean;

import org.junit.Test;

import java.time.Duration;

import app.clockdial.cloud.DeviceSettingsFacade;

import static org.junit.Assert.assertArrayEquals;

/** Settings made in the app are written to the watch. */
public class Iw2SettingsTest extends Iw2WatchSession {

    @Test
    public void doNotDisturbSetInTheAppReachesTheWatch() throws Exception {
        NotDisturbBean quiet = new NotDisturbBean();
        quiet.isTimeAuto = true;
        quiet.startHour = 22;
        quiet.startMin = 30;
        quiet.endHour = 6;
        quiet.endMin = 45;
        DeviceSettingsFacade.setNotDisturb(quiet, null);
        run(Duration.ofSeconds(2));
        assertArrayEquals(new byte[]{1, 22, 30, 6, 45}, watch.settings.get(0x0502));
    }
}
