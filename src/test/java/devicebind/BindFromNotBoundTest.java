package devicebind;

import android.app.Activity;

import com.brirenia.elsadex.MainActivity;
import com.google.gson.JsonObject;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import devicepeer.DevicePeers;
import devicepeer.ZhBandPeer;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A signed-in user with no device binds the band in range from the not-bound screen; its first sync reports it bound. */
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
        // the first sync reports the bound band to the server
        ((MainActivity) screen).presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true);
        BindSteps.run(Duration.ofSeconds(10));
        JsonObject reported = AppStart.server.accountsByEmail.get(LoggedInApplication.ACCOUNT.split(":")[0]).devices.get("C0:11:22:33:44:66");
        assertEquals("IW1 Lite", reported.get("deviceType").getAsString());
        assertEquals(1, reported.get("status").getAsInt());
    }
}
