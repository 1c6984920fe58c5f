package devicebind;

import android.app.Activity;
import android.content.Intent;

import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;
import com.brirenia.elsadex.settings.devices.bind.QRScanResultActivity;
import com.hb.devices.bo.HbBleDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** How the device type list reads the text of a scanned QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class QrCodeRulesTest {

    static Intent scanned(String presetType, String text) {
        ChooseDeviceActivity choose = Robolectric.buildActivity(ChooseDeviceActivity.class).setup().get();
        choose.defaultDeviceType = presetType;
        choose.onActivityResult(1100, Activity.RESULT_OK, new Intent().putExtra("codedContent", text));
        return shadowOf(choose).getNextStartedActivity();
    }

    @Test
    public void codesThatNameNoAllowedDeviceGoToTheResultPage() {
        for (String[] code : new String[][]{{"", ""}, {"", "ID107-C01122334466-0-1"}, {"", "https://pair.example/x MAC:zz CODE:1"},
                {"IW2", "IW1 Lite-C01122334466-0-1"}, {"", "C01122334466"}}) {
            assertEquals(code[1], QRScanResultActivity.class.getName(), scanned(code[0], code[1]).getComponent().getClassName());
        }
    }

    @Test
    public void labelledAndTwoPartCodesGiveTheMacCodeAndType() {
        Intent labelled = scanned("IW2", "MAC:C01122334466 CODE:9");
        assertEquals(DeviceBindingActivity.class.getName(), labelled.getComponent().getClassName());
        HbBleDevice device = (HbBleDevice) labelled.getSerializableExtra("key_device");
        assertEquals("IW2", device.deviceType);
        assertEquals("C0:11:22:33:44:66", device.deviceAddress);
        assertEquals("9", device.code);
        device = (HbBleDevice) scanned("", "IW1-C01122334466").getSerializableExtra("key_device");
        assertEquals("IW1", device.deviceType);
        assertEquals("", device.code);
    }

    @Test
    public void aLabelledCodeWithModelAndMacButNoCodeGivesAnEmptyCode() {
        Intent labelled = scanned("IW2", "MODEL:IW2 MAC:C01122334466");
        assertEquals(DeviceBindingActivity.class.getName(), labelled.getComponent().getClassName());
        HbBleDevice device = (HbBleDevice) labelled.getSerializableExtra("key_device");
        assertEquals("IW2", device.deviceType);
        assertEquals("C0:11:22:33:44:66", device.deviceAddress);
        assertEquals("", device.code);
    }
}
