package app.device.iw1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;
import com.hb.devices.cache.DeviceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.device.config.sync.Iw1DeviceManager;
import devicebind.NoDeviceApplication;
import devicepeer.A5TrackerPeer;
import devicepeer.DevicePeers;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A signed-in user with no device pairs a new IW1 from the not-bound screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class Iw1PairTest {
    /** The IW1 entry of the device type list (after the search header). */
    static final int IW1 = 1;

    @Test
    public void aNewTrackerIsPairedWithItsOwnCodeAndBound() throws Exception {
        DevicePeers.phoneReady();
        A5TrackerPeer tracker = DevicePeers.add(new A5TrackerPeer("IW1", Iw1TrackerSession.MAC));
        tracker.bound = false;
        Activity screen = AppStart.launch();
        click(screen.getWindow().getDecorView(), screen.getString(R.string.goto_bind_device));
        ChooseDeviceActivity choose = (ChooseDeviceActivity) AppStart.follow(null);
        choose.deviceListBinding.recyclerView.findViewHolderForAdapterPosition(IW1).itemView.performClick();
        DeviceScanActivity scan = (DeviceScanActivity) AppStart.follow(null);
        Iw1TrackerSession.run(Duration.ofSeconds(6));
        // opening the scan screen had the IW1 driver let go of its link, arming it for the next connect
        assertTrue(Iw1DeviceManager.sendNotify);
        scan.listView.performItemClick(scan.listView.getChildAt(0), 0, 0);
        screen = AppStart.follow(null);
        for (int i = 0; i < 10; i++) {
            Iw1TrackerSession.run(Duration.ofSeconds(1));
            screen = AppStart.follow(screen);
        }
        // login, code given back, confirmation with the user's body data, then the synced login
        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(tracker.commands().toString(), tracker.bound);
        assertEquals(tracker.commands().toString(), 0xE3, tracker.pairedBody[0] & 0xFF);
        assertTrue(DeviceCache.isBinded());
        assertEquals(Iw1TrackerSession.MAC, DeviceCache.getBindMac());
        assertEquals("IW1", DeviceCache.getBindDeviceType());
    }

    static void click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
