/*
 * Runs the setup sequence for a bound device on a ThreadAction. Steps: a time query for IDoo
 * types, time-format sync, basic-info and function-table requests, a watch plate screen info
 * request, and heart-zone loading. One-second sleeps separate the first commands. Nothing runs
 * when no device is bound, and any exception, including an interrupted sleep, skips the remaining
 * steps and only prints the stack trace.
 */
package app.device.task;

import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.common.bean.SelroVikType;
import com.vallelia.ble.BLEManager;

import app.callback.PairListener;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.log.Logger;
import app.device.bridge.DeviceManager;
import app.device.bridge.DeviceSettingsManager;
import app.device.bridge.HeartRateIntervalCallback;
import app.device.bind.BindManager;
import app.device.callback2.DeviceConfigQuery;
import app.common.util.LogUtils;

public final class BasicConnectTask implements Action {
    @Override
    public void doAction(ThreadAction threadAction) {
        try {
            if (DeviceCache.isBinded()) {
                if( SelroVikType.isIDooDevice(DeviceCache.getBindDeviceType())){
                    Logger.logInfo("【提示】IDoo设备，每次连接成功都去设置时间",false);
                    DeviceSettingsManager.getInstance().queryFlag((PairListener) null);
                    Thread.sleep(1000);
                }
                DeviceSettingsManager.getInstance().syncTimeFormat();
                Thread.sleep(1000);
                BindManager.getInstance().requestBasicInfo();
                Thread.sleep(1000);
                BindManager.getInstance().requestFunctionTables();
                //请求表盘屏幕信息
                BLEManager.unregisterWatchOperateCallBack(DeviceConfigQuery.plateCallback);
                BLEManager.registerWatchOperateCallBack(DeviceConfigQuery.plateCallback);
                BLEManager.getWatchPlateScreenInfo();
                // Built from the cached heart rate warning setting and handed to the heart-zone
                // loader.
                HeartRateIntervalCallback callback = new HeartRateIntervalCallback(DeviceSetCache.getHeartRateWarn());
                lib.device.core.heart.HeartZoneLoader.load(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Logged in finally whether or not a step threw.
            DeviceManager.logDebug("------基础连接配置项----完毕-----");
        }
    }
}
