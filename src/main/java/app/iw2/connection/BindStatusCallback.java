/*
 * Handles the device's answer to the bind status query and decides the next step of connecting. A
 * successful answer needs a sent command header of QUERY_BIND_STATUS and a BindStatusResult
 * payload. It then leads to one of three paths: finish with the already-bound device, post a
 * BindDeviceTask to bind again, or call forceResSet to reconnect. Failures either report a
 * disconnect, repeat the query, or are only logged. The callback reads the manager's switching and
 * otaState fields and writes syncing and bindRetryCount.
 */
package app.iw2.connection;

import com.teldazo.ble.HandlerBleDataResult;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;

import app.ble.result.BindStatusResult;
import app.ble.sync.callback.BleResultCallback;
import app.ble.sync.command.CommandCodes;
import app.device.connect.ConnectCallback;
import app.common.util.LogUtils;
import app.device.enums.ConnectSource;
import app.log.Logger;
import app.util.AppUtils;
import device.command.CommandCodec;
import iw2.config.Iw2DataImpl;

import java.util.Arrays;

public class BindStatusCallback implements BleResultCallback {
    public final Iw2ConnectionManager bindManager;

    public BindStatusCallback(Iw2ConnectionManager manager) {
        this.bindManager = manager;
    }

    @Override
    public void onEvent(int result, Object data) {
        // isNeedConnect is copied from needConnect only at the end of the bind-status path, so
        // every other result leaves it false and forces no reconnect.
        boolean isNeedConnect = false;
        boolean tryBind = false;
        if (result == 0) {
            LogUtils.logObject("IW2ConnBindManagement--- 命令response 查询绑定状态成功--->", data, true);
            // Any result 0 resets the retry counter, even if the payload turns out not to be a
            // bind status.
            this.bindManager.bindRetryCount = 0;
            if (data instanceof HandlerBleDataResult) {
                HandlerBleDataResult createSendData = (HandlerBleDataResult) data;
                byte[] send = createSendData.send;
                // A missing sent command, or one of two bytes or fewer, is only logged and ends
                // the handling.
                if (send == null || send.length <= 2) {
                    Logger.logInfoWithTag("IW2ConnBindManagement---", " cmdName ** 命令response 查询绑定状态命令响应--->", false);
                } else {
                    Logger.logInfoWithTag("IW2ConnBindManagement---", AppUtils.newBuilderConcat3(" cmdName ", CommandCodec.describeCommand(send), " 命令response 查询绑定状态命令成功---> MAC ").append(this.bindManager.device.deviceAddress).toString(), false);
                    byte[] key = CommandCodec.copyCommandHeader(createSendData.send);
                    // The answer is matched by the header of the command that was sent, not by the
                    // payload type alone.
                    if (Arrays.equals(key, CommandCodes.QUERY_BIND_STATUS)) {
                        Object obj = createSendData.data;
                        if (obj instanceof BindStatusResult) {
                            BindStatusResult cmd2 = (BindStatusResult) obj;
                            boolean needConnect;
                            // Decision: state 0 binds. A nonzero state with this user's id
                            // finishes. A nonzero state with another id reconnects, unless
                            // otaState is 1, in which case it binds.
                            if (cmd2.state != 0) {
                                // The device is already bound to this user, so no new bind is
                                // sent. When switching, the connection is treated as done at once.
                                // Otherwise init settings are posted 200 ms later, the bind is
                                // finished, and data of an unfinished earlier sync is restored.
                                if (cmd2.id.equals(DeviceCache.getUserId())) {
                                    if (cmd2.id.equals(DeviceCache.getUserId())) {
                                        if (this.bindManager.switching) {
                                            DeviceSetCache.setIsNeedModifyDeviceParam(true);
                                        }
                                        Iw2ConnectionManager iw2ConnectionManager = this.bindManager;
                                        // syncing is cleared here because no bind command follows
                                        // on this path; the bind path sets it to true instead.
                                        iw2ConnectionManager.syncing = false;
                                        if (iw2ConnectionManager.switching) {
                                            this.bindManager.onDeviceConnected(this.bindManager.device);
                                        } else {
                                            Iw2ConnectionManager iw2ConnectionManager2 = this.bindManager;
                                            iw2ConnectionManager2.handler2.postDelayed(new InitSettingTask(iw2ConnectionManager2, true), 200L);
                                            Iw2ConnectionManager iw2ConnectionManager3 = this.bindManager;
                                            iw2ConnectionManager3.bindDevice(iw2ConnectionManager3.device);
                                            Iw2DataImpl.getInstance().refresh();
                                        }
                                    }
                                    needConnect = false;
                                } else if (this.bindManager.otaState != 1) {
                                    // bound to another user: reconnect instead of binding
                                    needConnect = true;
                                } else {
                                    needConnect = false;
                                    // With otaState 1, as stored by UpgradeStatusCallback, a
                                    // device bound to another id is rebound rather than
                                    // reconnected.
                                    tryBind = true;
                                }
                            } else {
                                needConnect = false;
                                tryBind = true;
                            }
                            if (tryBind) {
                                if (this.bindManager.switching) {
                                    DeviceSetCache.setIsNeedModifyDeviceParam(true);
                                }
                                Iw2ConnectionManager iw2ConnectionManager4 = this.bindManager;
                                HbBleDevice device = iw2ConnectionManager4.device;
                                ConnectCallback connectCallback = iw2ConnectionManager4.connectResultCallback;
                                iw2ConnectionManager4.device = device;
                                iw2ConnectionManager4.connectResultCallback = connectCallback;
                                // syncing is set before the BindDeviceTask is posted, so it
                                // already reads true during the 200 ms delay.
                                iw2ConnectionManager4.syncing = true;
                                LogUtils.logObject("IW2ConnBindManagement---去绑定的设备为---> ", device, true);
                                iw2ConnectionManager4.handler2.postDelayed(new BindDeviceTask(iw2ConnectionManager4, device), 200L);
                            }
                            isNeedConnect = needConnect;
                        }
                    }
                }
            }
        } else if (result == -2) {
            // Invalid data is handled as a lost connection.
            this.bindManager.onDisconnected();
            Logger.logInfoWithTag("IW2ConnBindManagement---", " 命令response 查询绑定状态失败 数据无效--->" + result, false);
        } else if (result == -1) {
            AppUtils.logStringBool(" 命令response 查询绑定状态失败--->", result, "IW2ConnBindManagement---", true);
            // A failure repeats the query at once. This callback neither counts nor limits the
            // retries; it only resets bindRetryCount on success.
            this.bindManager.queryBindStatus();
        } else if (result == 1) {
            // Not connected is only logged, with no retry, and any other result code is ignored.
            AppUtils.logStringBool(" 命令response 查询绑定状态失败 蓝牙未连接--->", result, "IW2ConnBindManagement---", true);
        }
        if (isNeedConnect) {
            // forceResSet runs after all other handling, with ConnectSource.SOURCE_BIND as the
            // source.
            this.bindManager.forceResSet(ConnectSource.SOURCE_BIND);
        }
    }
}
