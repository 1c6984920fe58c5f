package app.bind;

import com.hb.devices.cache.ConnectCache;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.device.iw4.Iw4BandSession;
import services.FindPhoneTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bound IW1 Lite band connects from the start through its own driver. */
@Config(application = FindPhoneTest.LiteBandApplication.class)
public class LiteConnectTest extends Iw4BandSession {

    @Test
    public void theBoundLiteBandConnectsAtStartThroughTheLiteDriver() {
        assertTrue(app.device2.DeviceManager.secondaryDevice instanceof Iw1LiteDevice);
        assertEquals(7000, ConnectCache.getConnectStatus());
        assertEquals(108, (int) commands().get(0)); // the Lite link opens with its bind handshake
    }
}
