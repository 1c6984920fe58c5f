package devicebind;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;
import com.brirenia.zxinglibrary.android.CaptureActivity;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.device.enums.PairingMode;
import devicepeer.A5TrackerPeer;
import devicepeer.DevicePeers;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QR entry of the device type list: the scanner's text picks the tracker, which is paired with the code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class QrCodeBindTest {

    @Test
    public void aScannedCodeBindsItsTrackerWithTheCode() throws Exception {
        DevicePeers.phoneReady();
        A5TrackerPeer tracker = DevicePeers.add(new A5TrackerPeer("IW1", "C0:11:22:33:44:66"));
        tracker.bound = false;
        tracker.pairingCode = "8316";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChooseDeviceActivity choose = BindSteps.chooseDeviceFromNotBound();
        choose.findViewById(R.id.item_choose_scan_view).performClick();
        BindSteps.run(Duration.ofSeconds(1));
        Intent capture = shadowOf(choose).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(choose).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("codedContent", "IW1-C01122334466-0-8316"));
        Intent pairing = shadowOf(choose).peekNextStartedActivity();
        assertEquals(DeviceBindingActivity.class.getName(), pairing.getComponent().getClassName());
        HbBleDevice device = (HbBleDevice) pairing.getSerializableExtra("key_device");
        assertEquals("8316", device.code);
        assertEquals(PairingMode.CODE_MODE, device.modeEnum);
        Activity screen = AppStart.follow(null);
        for (int i = 0; i < 10; i++) {
            BindSteps.run(Duration.ofSeconds(1));
            screen = AppStart.follow(screen);
        }
        // the code given back, the confirmation with the user's body data, then the bound tracker
        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(tracker.commands().toString(), tracker.bound);
        assertEquals("C0:11:22:33:44:66", DeviceCache.getBindMac());
        assertEquals("IW1", DeviceCache.getBindDeviceType());
    }
}
