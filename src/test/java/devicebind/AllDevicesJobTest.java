package devicebind;

import android.text.Layout;
import android.widget.TextView;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.AllDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.Screens;
import app.device.iw4.Iw4BandSession;
import app.device.ui.model.DeviceItem;
import app.settings.adapter.AllDeviceSectionAdapter;
import devicepeer.DevicePeers;
import devicepeer.ZhBandPeer;
import start.AppStart;
import sync.base.DeviceSyncManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * With an IW4 bound, the user opens "All devices" from the device tab, reads the band's row, adds
 * an IW1 Lite, switches back to the IW4 and deletes the IW1 Lite, each by tapping where it shows.
 */
public class AllDevicesJobTest extends Iw4BandSession {
    private static final String IW4 = "IW4 C0:11:22:33:44:55", LITE = "IW1 Lite C0:11:22:33:44:77";

    @Test
    public void addSwitchAndDeleteABandFromTheAllDevicesPage() throws Exception {
        DevicePeers.add(new ZhBandPeer("IW1 Lite", "C0:11:22:33:44:77"));
        Screens.tap(main, Screens.viewWithText(main, main.getString(R.string.get_it)));
        main.tabLayout.getTabAt(1).select();
        AllDeviceActivity all = allDevices();
        AllDeviceSectionAdapter.DeviceItemHolder iw4 = row(all, IW4);
        assertEquals(all.recyclerView.getWidth(), iw4.itemView.getWidth());
        for (TextView text : new TextView[]{iw4.itemView.titleView, iw4.deleteView}) {
            assertTrue(text.getText() + " in " + text.getWidth() + "px", text.isShown() && text.getWidth() - text.getTotalPaddingLeft()
                    - text.getTotalPaddingRight() >= Layout.getDesiredWidth(text.getText(), text.getPaint()));
        }

        BindSteps.click(all, R.string.add);
        // the bind closes every page above the main one, and Android then destroys them; the
        // user opens All devices again
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(BindSteps.bindIw1Lite((ChooseDeviceActivity) AppStart.follow(null)));
        all = allDevices();
        assertEquals(Arrays.asList(LITE + " current", IW4), devices(all));

        // the page ignores taps on other devices while the new band's first sync runs
        while (DeviceSyncManager.syncing) {
            run(Duration.ofSeconds(1));
        }
        Screens.tap(all, row(all, IW4).itemView.titleView);
        BindSteps.click(all, R.string.submit);
        for (int i = 0; i < 20 && !devices(all).equals(Arrays.asList(IW4 + " current", LITE)); i++) {
            run(Duration.ofSeconds(1));
        }
        assertEquals(Arrays.asList(IW4 + " current", LITE), devices(all));
        assertTrue(ConnectCache.isConnected() && "C0:11:22:33:44:55".equals(DeviceCache.getBindMac()));

        Screens.tap(all, row(all, LITE).deleteView);
        run(Duration.ofSeconds(3));
        assertEquals(Arrays.asList(IW4 + " current"), devices(all));
        assertFalse(AppStart.visibleTexts(all).contains("IW1 Lite"));
    }

    private AllDeviceActivity allDevices() throws Exception {
        run(Duration.ofSeconds(1));
        Screens.tap(main, Screens.viewWithText(main, main.getString(R.string.all_devices)));
        return (AllDeviceActivity) AppStart.follow(main);
    }

    /** The page's device rows, in order, as type, address and whether it is the current one. */
    private static List<String> devices(AllDeviceActivity all) {
        List<String> devices = new ArrayList<>();
        for (DeviceItem row : all.displayList) {
            if (row.mac != null) {
                devices.add(row.deviceType + " " + row.mac + (row.isCurrentBind == 1 ? " current" : ""));
            }
        }
        return devices;
    }

    private static AllDeviceSectionAdapter.DeviceItemHolder row(AllDeviceActivity all, String device) {
        for (int i = 0; i < all.displayList.size(); i++) {
            if (device.equals(all.displayList.get(i).deviceType + " " + all.displayList.get(i).mac)) {
                return (AllDeviceSectionAdapter.DeviceItemHolder) all.recyclerView.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError(device + " is not on the page: " + devices(all));
    }
}
