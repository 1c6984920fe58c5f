package app.device.iw1;

import com.hb.devices.cache.DeviceCache;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The bound IW1 connects from the start through the device dispatcher and the A5 login. */
public class Iw1ConnectTest extends Iw1TrackerSession {

    @Test
    public void theBoundTrackerLogsInGetsTheUsersBodyDataAndGivesItsVersion() {
        assertEquals(tracker.commands().toString(), 0x02, (int) tracker.commands().get(0));
        assertNotNull(tracker.userInfo);
        // the tracker's description is kept: its model as the device id, its firmware as the version
        assertEquals("123", DeviceCache.getBindDeviceVersion());
        assertEquals("IW1", DeviceCache.getBindDeviceId());
    }
}
