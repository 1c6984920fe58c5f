/*
 * Handles the reset choice of a bind prompt on the all-devices screen. It clears the activity's
 * pending flag and then unbinds, either through BleManager or through DeviceFacade, and reports
 * the outcome to the given PairListener.
 */
package app.device.callback3;

import com.hb.devices.bo.HbBleDevice;
import com.brirenia.elsadex.settings.devices.AllDeviceActivity;

import app.callback.PairListener;
import app.clockdial.cloud.DeviceFacade;
import app.popup.listener.BindResetCallback;
import app.scale2.BleManager;

public class AllDeviceBleConnectAction implements BindResetCallback {
    public final AllDeviceActivity allDeviceActivity;
    public final boolean bindViaBle;
    public final PairListener resultListener;
    public final HbBleDevice device;

    public AllDeviceBleConnectAction(AllDeviceActivity activity, boolean bindBluetooth, PairListener pairListener, HbBleDevice hbBleDevice) {
        this.allDeviceActivity = activity;
        this.bindViaBle = bindBluetooth;
        this.resultListener = pairListener;
        this.device = hbBleDevice;
    }

    @Override
    public void onReset() {
        this.allDeviceActivity.isPending = false;
        // The flag fixed at construction picks the path, and only the DeviceFacade branch reads
        // the stored device.
        if (this.bindViaBle) {
            BleManager.unbind(this.resultListener);
        } else {
            DeviceFacade.unbindDevice(this.device, this.resultListener);
        }
    }
}
