package devicebind;

import android.app.Activity;

import com.brirenia.elsadex.MainActivity;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import devicepeer.DevicePeers;
import devicepeer.ZhBandPeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A signed-in user with no device binds the band in range from the not-bound screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class BindFromNotBoundTest {

    @Test
    public void chooseScanAndBindTheBandFromTheNotBoundScreen() throws Exception {
        DevicePeers.phoneReady();
        DevicePeers.add(new ZhBandPeer("IW1 Lite", "C0:11:22:33:44:66"));
        Activity screen = BindSteps.bindIw1Lite(BindSteps.chooseDeviceFromNotBound());
        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(DeviceCache.isBinded());
        assertEquals("C0:11:22:33:44:66", DeviceCache.getBindMac());
        assertTrue(ConnectCache.isConnected());
    }
}
