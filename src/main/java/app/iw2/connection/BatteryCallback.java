/*
 * Receives the answer to a battery query. Every answer is logged with its result code. Only result
 * 0 with a HandlerBleDataResult payload passes that payload's data field to handleBatteryResponse.
 */
package app.iw2.connection;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.sync.callback.BleResultCallback;
import app.common.util.LogUtils;

public class BatteryCallback implements BleResultCallback {
    public final Iw2ConnectionManager bindManager;

    public BatteryCallback(Iw2ConnectionManager manager) {
        this.bindManager = manager;
    }

    @Override
    public void onEvent(int result, Object data) {
        LogUtils.logObject("IW2ConnBindManagement--- 命令response 电量 i " + result, data, true);
        if (result == 0 && (data instanceof HandlerBleDataResult)) {
            this.bindManager.handleBatteryResponse(((HandlerBleDataResult) data).data);
        }
    }
}
