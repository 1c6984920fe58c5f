/*
 * Reset callback that starts binding a chosen device item: it records the item on the activity and
 * then asks for Bluetooth to be enabled.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.devices.AllDeviceActivity;

import app.bluetooth.prompt.BluetoothPrompt;
import app.popup.listener.BindResetCallback;
import app.device.ui.model.DeviceItem;

public class AllDeviceConnectAction implements BindResetCallback {
    public final AllDeviceCallbackBridge allDeviceCallbackBridge;
    public final DeviceItem connectOption;

    public AllDeviceConnectAction(AllDeviceCallbackBridge bridge, DeviceItem option) {
        this.allDeviceCallbackBridge = bridge;
        this.connectOption = option;
    }

    @Override
    public void onReset() {
        // The selected device and the binding flag are set before the prompt, so the activity's
        // bindCallback can find them once Bluetooth is on.
        this.allDeviceCallbackBridge.allDeviceActivity.selectedDevice = this.connectOption;
        this.allDeviceCallbackBridge.allDeviceActivity.isBinding = true;
        BluetoothPrompt.ensureBluetoothEnabled(this.allDeviceCallbackBridge.allDeviceActivity, this.allDeviceCallbackBridge.allDeviceActivity.bindCallback);
    }
}
