/*
 * Handles a service-discovery timeout for one GATT callback. When run, it logs the error and
 * restarts the connection through the callback's service. It then reports a failed discovery state
 * to the connection-tracking callback.
 */
package com.zaldevel.ble;

import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.ConnectTrackingCallBack;
import bracelet.service.BleLog;

public class DiscoverServicesTimeoutTask implements Runnable {

    public final BluetoothService.BleBluetoothGattCallback outer;

    public DiscoverServicesTimeoutTask(BluetoothService.BleBluetoothGattCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        BleLog.e(BluetoothService.getTag(), "discoverServices timeout error");
        BluetoothService.retryConnection(outer.service);
        ConnectTrackingCallBack connectTrackingCallBack = CallBackUtils.connectTrackingCallBack;
        // The tracking callback is read from a static field that may be unset, so the report is
        // skipped when it is null.
        if (connectTrackingCallBack != null) {
            connectTrackingCallBack.onDiscoverServicesState(ConnectTrackingCallBack.ConnectTrackingState.FAILED, "搜索蓝牙服务超时");
        }
    }
}
