/*
 * Receives the answer to a device ID read. For result 0 with a non-blank String payload, it logs
 * the ID and passes it, with the key given at construction, to
 * Iw2ConnectionManager.bindDeviceWithId.
 */
package app.iw2.connection;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.sync.callback.BleResultCallback;
import app.bluetooth.prompt.StringUtils;
import app.common.util.LogUtils;

public class DeviceIdCallback implements BleResultCallback {
    public final Iw2ConnectionManager bindManager;
    public final String bindKey;

    public DeviceIdCallback(Iw2ConnectionManager bindManager2, String key) {
        this.bindManager = bindManager2;
        this.bindKey = key;
    }

    @Override
    public void onEvent(int result, Object data) {
        if (result == 0 && (data instanceof HandlerBleDataResult)) {
            HandlerBleDataResult createSendData = (HandlerBleDataResult) data;
            Object obj = createSendData.data;
            if (obj != null && (obj instanceof String)) {
                String id = (String) obj;
                // Failures, non-String payloads and blank IDs end here without logging, so no bind
                // starts for them.
                if (StringUtils.isNotBlank(id)) {
                    LogUtils.logObject("IW2ConnBindManagement--- 命令response 读取设备ID ", id, true);
                    Iw2ConnectionManager.bindDeviceWithId(this.bindManager, id, this.bindKey);
                }
            }
        }
    }
}
