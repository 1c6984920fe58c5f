package app.device.iw1;

import org.junit.Test;

import java.time.Duration;

import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.config.DeviceSettingsManager;

import static org.junit.Assert.assertEquals;

/** The device screen's info reads the tracker's battery. */
public class Iw1BatteryTest extends Iw1TrackerSession {

    @Test
    public void theDeviceInfoReadsTheTrackersBattery() throws Exception {
        tracker.battery = 64;
        DeviceSettingsFacade.getBaseInfo();
        run(Duration.ofSeconds(2));
        assertEquals(64, DeviceSettingsManager.batteryLevel);
        assertEquals(64, DeviceSettingsFacade.getBaseInfo().energe);
    }
}
