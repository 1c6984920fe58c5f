/*
 * Handles the answer to the upgrade status query, then moves on to the bind status query. A
 * matching successful answer stores its state in the manager's otaState, which BindStatusCallback
 * reads when the device is bound to another id. The bind query follows on success and on invalid
 * data. A failure retries the upgrade query instead, and not-connected or other codes stop the
 * chain.
 */
package app.iw2.connection;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.result.UpgradeStatusResult;
import app.ble.sync.callback.BleResultCallback;
import app.ble.sync.command.CommandCodes;
import app.common.util.LogUtils;
import app.log.Logger;
import app.util.AppUtils;
import device.command.CommandCodec;

import java.util.Arrays;

public class UpgradeStatusCallback implements BleResultCallback {
    public final Iw2ConnectionManager bindManager;

    public UpgradeStatusCallback(Iw2ConnectionManager manager) {
        this.bindManager = manager;
    }

    @Override
    public void onEvent(int result, Object data) {
        // Starts true so that success and invalid data both lead to the bind query; every other
        // branch clears it.
        boolean isNeedQuery2 = true;
        if (result == 0) {
            LogUtils.logObject("IW2ConnBindManagement--- 命令response 查询升级状态成功--->", data, true);
            // Any result 0 resets the upgrade retry counter, even without a matching payload.
            this.bindManager.upgradeRetryCount = 0;
            if (data instanceof HandlerBleDataResult) {
                HandlerBleDataResult createSendData = (HandlerBleDataResult) data;
                byte[] send = createSendData.send;
                if (send == null || send.length <= 2) {
                    Logger.logInfoWithTag("IW2ConnBindManagement---", " cmdName ** 命令response 查询升级状态命令响应--->", false);
                } else {
                    Logger.logInfoWithTag("IW2ConnBindManagement---", " cmdName " + CommandCodec.describeCommand(send) + " 命令response 查询升级状态命令成功--->", false);
                    byte[] key = CommandCodec.copyCommandHeader(createSendData.send);
                    // otaState changes only for a QUERY_UPGRADE_STATUS header with an
                    // UpgradeStatusResult payload; otherwise the previous value stays.
                    if (Arrays.equals(key, CommandCodes.QUERY_UPGRADE_STATUS)) {
                        Object obj = createSendData.data;
                        if (obj instanceof UpgradeStatusResult) {
                            UpgradeStatusResult cmd2 = (UpgradeStatusResult) obj;
                            this.bindManager.otaState = cmd2.state;
                        }
                    }
                }
            }
        } else if (result == -2) {
            AppUtils.logStringBool(" 命令response 查询升级状态失败 数据无效--->", result, "IW2ConnBindManagement---", false);
        } else if (result == -1) {
            AppUtils.logStringBool(" 命令response 查询升级状态失败--->", result, "IW2ConnBindManagement---", true);
            // Retried through the manager instead of moving on.
            Iw2ConnectionManager.retryUpgradeQuery(this.bindManager);
            isNeedQuery2 = false;
        } else if (result == 1) {
            AppUtils.logStringBool(" 命令response 查询升级状态失败 蓝牙未连接--->", result, "IW2ConnBindManagement---", true);
            isNeedQuery2 = false;
        } else {
            isNeedQuery2 = false;
        }
        if (isNeedQuery2) {
            Iw2ConnectionManager iw2ConnectionManager = this.bindManager;
            // Each new bind query starts with its retry counter at zero.
            iw2ConnectionManager.bindRetryCount = 0;
            iw2ConnectionManager.queryBindStatus();
        }
    }
}
