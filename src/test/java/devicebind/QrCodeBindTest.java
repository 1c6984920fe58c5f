package devicebind;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;
import com.brirenia.zxinglibrary.android.CaptureActivity;
import com.hb.devices.bo.HbBleDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.device.enums.PairingMode;
import devicepeer.DevicePeers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The QR entry of the device type list: the scanner's text picks the device to pair. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class QrCodeBindTest {

    @Test
    public void aScannedCodeOpensPairingWithItsTypeMacAndCode() throws Exception {
        DevicePeers.phoneReady();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChooseDeviceActivity choose = BindSteps.chooseDeviceFromNotBound();
        choose.findViewById(R.id.item_choose_scan_view).performClick();
        BindSteps.run(java.time.Duration.ofSeconds(1));
        Intent capture = shadowOf(choose).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(choose).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("codedContent", "IW1 Lite-C01122334466-0-4321"));
        Intent pairing = shadowOf(choose).getNextStartedActivity();
        assertEquals(DeviceBindingActivity.class.getName(), pairing.getComponent().getClassName());
        HbBleDevice device = (HbBleDevice) pairing.getSerializableExtra("key_device");
        assertEquals("IW1 Lite", device.deviceType);
        assertEquals("C0:11:22:33:44:66", device.deviceAddress);
        assertEquals("4321", device.code);
        assertEquals(PairingMode.CODE_MODE, device.modeEnum);
    }
}
