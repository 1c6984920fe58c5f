package app.device.iw4;

import com.brirenia.common.net.request.AccountTargetBean;
import com.hb.devices.bo.set.NotDisturbBean;

import org.junit.Test;

import java.time.Duration;

import app.clockdial.cloud.DeviceSettingsFacade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

/** Settings made in the app are written to the band. */
public class Iw4SettingsTest extends Iw4BandSession {

    @Test
    public void doNotDisturbSetInTheAppReachesTheBand() throws Exception {
        NotDisturbBean quiet = new NotDisturbBean();
        quiet.isOpen = true;
        quiet.startHour = 22;
        quiet.startMin = 30;
        quiet.endHour = 6;
        quiet.endMin = 45;
        DeviceSettingsFacade.setNotDisturb(quiet, null);
        run(Duration.ofSeconds(2));
        assertArrayEquals(new byte[]{0, 22, 30, 6, 45}, band.settings.get(13));

        // the account's goals: the step goal and the calorie goal go to the band
        AccountTargetBean goals = new AccountTargetBean();
        goals.stepCount = 12000;
        goals.activity = 500;
        band.frames.clear();
        DeviceSettingsFacade.setTargetStep(goals, null);
        run(Duration.ofSeconds(2));
        assertArrayEquals(new byte[]{0, 0, 46, -32}, band.settings.get(3));
        assertTrue(commands().contains(111));
    }
}
