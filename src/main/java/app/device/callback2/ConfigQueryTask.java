/*
 * Sends the watch configuration queries in a fixed order: alarms, do-not-disturb, brightness,
 * dial, and for EW1 devices the type 7009 query. The replies come back asynchronously through the
 * callbacks in DeviceConfigQuery.
 */
package app.device.callback2;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;
import com.vallelia.ble.BLEManager;

import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.device.bridge.DeviceManager;

/**
 * 手表配置查询任务
 */
public final class ConfigQueryTask implements Action {

    @Override
    public void doAction(ThreadAction threadAction) {
        try {
            BLEManager.getAlarmV3();
            // Each 300 ms sleep blocks the calling thread between requests. An interrupt or any
            // other exception skips the queries still to come.
            Thread.sleep(300);
            BLEManager.getDoNotDisturbPara();
            Thread.sleep(300);
            BLEManager.getScreenBrightness();
            Thread.sleep(300);
            DeviceConfigQuery.queryWatchPlate();
            Thread.sleep(300);
            // 查询自定义设备配置(埋点相关），非 EW 设备跳过不处理
            if (SelroVikType.isEW1Device(DeviceCache.getBindDeviceType())) {
                BLEManager.getInfoFromDeviceByType(7009);
            }
            DeviceManager.logDebug("查询设备配置完成---");
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }

}
