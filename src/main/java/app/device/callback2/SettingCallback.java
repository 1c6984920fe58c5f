/*
 * Handles the results of device setting commands through one static SettingCallBack.ICallBack that
 * is registered with BLEManager each time a SettingCallback is constructed. A successful factory
 * restore unbinds the bound device; a failed one also unbinds it, but passes false and first
 * checks that a bind MAC is present. Other failures are reported to analytics as a fixed error
 * code per setting type, but only while a connection is reported.
 */
package app.device.callback2;

import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.SettingCallBack;

import app.callback.PairListener;
import app.log.Analytics;
import app.bluetooth.prompt.StringUtils;
import app.device.bridge.DeviceManager;
import app.device.bind.BindManager;

public class SettingCallback {

    public static SettingCallback instance;
    /**
     * Lazily creates the instance on first call, so through this path the constructor, and with it
     * the registration, runs once.
     */
    public static SettingCallback getInstance() {
        if (instance == null) {
            instance = new SettingCallback();
        }
        return instance;
    }

    public SettingCallback() {
        // Unregisters the same static object before registering it, so repeated constructions
        // re-register one callback rather than a new one.
        BLEManager.unregisterSettingCallBack(callback);
        BLEManager.registerSettingCallBack(callback);
    }

    //监听返回
    public final static SettingCallBack.ICallBack callback = new SettingCallBack.ICallBack() {

        @Override
        public void onSuccess(SettingCallBack.SettingType settingType, Object o) {
            DeviceManager.logDebug("设备设置 --- 成功----> " + settingType);
            if (settingType == SettingCallBack.SettingType.RESTORE_FACTORY) {
                // Passes true as the second argument; the failure path below passes false.
                BindManager.getInstance().unbindDevice(DeviceCache.getBindMac(), true, null);
            }
        }

        @Override
        public void onFailed(SettingCallBack.SettingType settingType) {
            DeviceManager.logDebug("设备设置 ---失败 ---->" + settingType);
            if (settingType == SettingCallBack.SettingType.RESTORE_FACTORY) {
                if (StringUtils.isNotEmpty(DeviceCache.getBindMac())) {
                    BindManager.getInstance().unbindDevice(DeviceCache.getBindMac(), false, null);
                }
            }
            // The unbind above runs regardless of connection; the analytics codes below are only
            // logged while connected.
            if (!ConnectCache.isConnected()) return;
            // Each listed type maps to one code and matches at most one check; unlisted types log
            // nothing.
            if( settingType == SettingCallBack.SettingType.SLEEP_MONITORING_TIME_RANGE){
                Analytics.logErrorCode(8701);
            }
            if( settingType == SettingCallBack.SettingType.LONG_SIT){
                Analytics.logErrorCode(8802);
            }
            if( settingType == SettingCallBack.SettingType.ALARM){
                Analytics.logErrorCode(8911);
            }
            if( settingType == SettingCallBack.SettingType.UNIT){
                Analytics.logErrorCode(8930);
            }
            if( settingType == SettingCallBack.SettingType.HEART_RATE_MEASURE_MODE){
                Analytics.logErrorCode(8901);
            }
            if( settingType == SettingCallBack.SettingType.UP_HAND_GESTURE){
                Analytics.logErrorCode(8902);
            }
            if( settingType == SettingCallBack.SettingType.GOAL){
                Analytics.logErrorCode(8801);
            }

        }

    };

    /**
     * Calls accept(1, "") on a non-null listener and does nothing for null; it reads no setting
     * state.
     */
    public void notifyResult(PairListener listener) {
        if (listener != null) {
            listener.accept(1, "");
        }
    }

}
