package devicebind;

import android.bluetooth.BluetoothAdapter;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import devicepeer.DevicePeers;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching for a device with Bluetooth off asks the user to turn it on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class ScanBluetoothOffTest {

    @Test
    public void scanningWithBluetoothOffShowsThePrompt() throws Exception {
        DevicePeers.phoneReady();
        ChooseDeviceActivity choose = BindSteps.chooseDeviceFromNotBound();
        BluetoothAdapter.getDefaultAdapter().disable();
        choose.deviceListBinding.recyclerView.findViewHolderForAdapterPosition(BindSteps.IW1_LITE).itemView.performClick();
        DeviceScanActivity scan = (DeviceScanActivity) AppStart.follow(null);
        assertTrue(BindSteps.dialogTexts().contains(scan.getString(R.string.please_open_ble)));
        assertEquals(0, scan.viewModel.deviceList.size());
    }
}
