package app.iw2.connection;

import com.teldazo.ble.HandlerBleDataResult;

import com.teldazo.bean.DeviceVersion;
import app.ble.sync.callback.BleResultCallback;
import app.common.util.LogUtils;

/**
 * Only a successful answer with a DeviceVersion payload goes further, and its softVersion is
 * passed to Iw2ConnectionManager.handleBindStatus. Failures and other payloads are dropped without
 * logging.
 */
public class VersionReadCallback implements BleResultCallback {
    public final Iw2ConnectionManager bindManager;

    public VersionReadCallback(Iw2ConnectionManager forever) {
        this.bindManager = forever;
    }

    @Override
    public void onEvent(int result, Object data) {
        if (result == 0 && (data instanceof HandlerBleDataResult)) {
            HandlerBleDataResult createSendData = (HandlerBleDataResult) data;
            Object obj = createSendData.data;
            if (obj != null && (obj instanceof DeviceVersion)) {
                DeviceVersion cmd2 = (DeviceVersion) obj;
                if (cmd2 != null) {
                    LogUtils.logObject("IW2ConnBindManagement--- 命令response 读取版本号 ", cmd2, true);
                    Iw2ConnectionManager.handleBindStatus(this.bindManager, cmd2.softVersion);
                }
            }
        }
    }
}
