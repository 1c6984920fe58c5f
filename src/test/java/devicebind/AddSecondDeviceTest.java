package devicebind;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.AllDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
import com.hb.devices.cache.DeviceCache;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.device.iw4.Iw4BandSession;
import app.device.ui.model.DeviceItem;
import devicepeer.DevicePeers;
import devicepeer.ZhBandPeer;
import start.AppStart;

import static org.junit.Assert.assertEquals;

/** With an IW4 bound, the user adds an IW1 Lite from the all-devices page; the page then lists both. */
public class AddSecondDeviceTest extends Iw4BandSession {

    @Test
    public void aSecondBandIsBoundFromTheAllDevicesPage() throws Exception {
        DevicePeers.add(new ZhBandPeer("IW1 Lite", "C0:11:22:33:44:77"));
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.tv_all_devices).performClick();
        AllDeviceActivity all = (AllDeviceActivity) AppStart.follow(null);
        BindSteps.click(all, R.string.add);
        BindSteps.bindIw1Lite((ChooseDeviceActivity) AppStart.follow(null));
        assertEquals("C0:11:22:33:44:77", DeviceCache.getBindMac());
        AppStart.follow(all);
        List<String> devices = new ArrayList<>();
        for (DeviceItem row : all.displayList) {
            if (row.mac != null) {
                devices.add(row.deviceType + " " + row.mac + " current " + row.isCurrentBind);
            }
        }
        assertEquals(Arrays.asList("IW1 Lite C0:11:22:33:44:77 current 1", "IW4 C0:11:22:33:44:55 current 0"), devices);
    }
}
