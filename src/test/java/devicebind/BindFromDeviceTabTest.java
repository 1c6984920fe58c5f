package devicebind;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A user who skipped binding at the start binds the band later from the empty device tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class BindFromDeviceTabTest {

    @Test
    public void theEmptyDeviceTabLeadsToBindingTheBand() throws Exception {
        DevicePeers.phoneReady();
        DevicePeers.add(new ZhBandPeer("IW1 Lite", "C0:11:22:33:44:77"));
        BindSteps.click(AppStart.launch(), R.string.not_now);
        MainActivity main = (MainActivity) AppStart.follow(null);
        main.tabLayout.getTabAt(1).select();
        BindSteps.run(Duration.ofSeconds(1));
        main.findViewById(R.id.mine).performClick();
        BindSteps.bindIw1Lite((ChooseDeviceActivity) AppStart.follow(null));
        assertEquals("C0:11:22:33:44:77", DeviceCache.getBindMac());
        assertTrue(ConnectCache.isConnected());
    }
}
