/*
 * Copies firmware, hardware and device-id details reported for a scale onto the logged-in user's
 * stored device row, then saves it. The callback gets true after a save and false when the row or
 * the database helper is missing. Each of the three paths posts exactly one main-thread callback,
 * unless an exception is thrown first.
 */
package app.scale.sync;

import app.bean.DeviceInfo;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.debug.DebugLog;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.scale.cache.ScaleDeviceCache;

public class UpdateDeviceInfoAction implements Action {

    public final DeviceDatabase manager;

    public final String mac;
    public final ResultCallback<Boolean> callback;
    /**
     * This is the numeric firmware version, stored as is next to the string forms below.
     */
    public final int firmwareVersion;
    public final String firmwareVersionComm;
    public final String hardwareVersionComm;
    /**
     * The device id arrives as text and is stored both converted and raw.
     */
    public final String deviceId;

    public UpdateDeviceInfoAction(DeviceDatabase manager, String mac, ResultCallback<Boolean> callback, int firmwareVersion, String firmwareVersionComm, String hardwareVersionComm, String deviceId) {
        this.manager = manager;
        this.mac = mac;
        this.callback = callback;
        this.firmwareVersion = firmwareVersion;
        this.firmwareVersionComm = firmwareVersionComm;
        this.hardwareVersionComm = hardwareVersionComm;
        this.deviceId = deviceId;
    }

    @Override
    public void doAction(ThreadAction thread) {
        if (manager.getDbHelper() != null) {
            // The uid is read from ScaleDeviceCache when the action runs, not when it is built, so
            // a login change in between affects which row is found.
            DeviceInfo deviceInfo = manager.getDbHelper().getDeviceInfoDao().getByUidAndMac(ScaleDeviceCache.getLoginUserId(), mac);
            // The log is written before the null check, so it also fires when no row was found.
            DebugLog.logObject("更新设备信息成功+++--->", deviceInfo, false);
            if (deviceInfo != null) {
                deviceInfo.firmwareVersion = firmwareVersion;
                deviceInfo.firmwareVersionComm = firmwareVersionComm;
                deviceInfo.hardwareVersionComm = hardwareVersionComm;
                // The numeric form comes from StringUtils.toInt and the original text is kept in
                // deviceIdComm. How non-numeric text converts depends on StringUtils.
                deviceInfo.deviceId = StringUtils.toInt(deviceId);
                deviceInfo.deviceIdComm = deviceId;
                // The updated row is written back through insert.
                manager.getDbHelper().getDeviceInfoDao().insert(deviceInfo);
                // The updateCount entry is always logged as empty text.
                Logger.logInfoWithTag("【Scale】", new StringBuilder(" 更新设备信息成功---> mac : ").append(mac)
                        .append( ", firmwareVersion: ").append(firmwareVersion)
                        .append( ", firmwareVersionCom: ").append(firmwareVersionComm)
                        .append( ", hardwareVersionCom : ").append(hardwareVersionComm)
                        .append( ", deviceId: ").append(deviceId)
                        .append( ", updateCount: ").append("")
                        .append( ", uid: ").append(ScaleDeviceCache.getLoginUserId())
                        .toString(), false);
                thread.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    }
                });
            } else {
                // No stored row for this user and mac: reports false without writing anything.
                thread.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }
                });
            }
        } else {
            // This action reports false when no helper exists, while the other actions here make
            // no callback in that case.
            thread.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            });
        }
    }
}
