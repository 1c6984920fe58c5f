package app.device.ew;

import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bound watch connects from the start and gives its basic info and battery. */
public class EwConnectTest extends EwWatchSession {

    @Test
    public void theBoundWatchConnectsAtStartAndGivesItsInfoAndBattery() throws Exception {
        runUntil(() -> DeviceCache.getBindDeviceEnerge(MAC) != 0, 20);
        assertEquals(7000, ConnectCache.getConnectStatus());
        assertTrue(watch.commands().toString(), watch.commands().contains("getBasicInfo"));
        assertEquals("7021", DeviceCache.getBindDeviceId());
        assertEquals("1", DeviceCache.getBindDeviceVersion());
        // the device screen shows and keeps the battery level
        assertEquals(76, DeviceCache.getBindDeviceEnerge(MAC));
    }
}
