package app.device.iw2;

import com.hb.devices.cache.DeviceCache;

import org.junit.Test;

import app.device2.DeviceManager;

import static org.junit.Assert.assertEquals;

/** On connecting, the app reads the watch's firmware version, its id and its battery. */
public class Iw2InfoTest extends Iw2WatchSession {

    @Test
    public void theWatchsVersionIdAndBatteryAreKept() {
        assertEquals("2.7", DeviceCache.getBindDeviceVersion());
        assertEquals("20511", DeviceCache.getBindDeviceId());
        assertEquals(64, DeviceManager.getInstance().getDeviceBaseInfo().energe);
    }
}
