/*
 * Completes a day/night screen-light change in two steps. The caller first asks the device for its
 * current screen-light schedule. This callback takes that reply, caches its brightness, sends a
 * new schedule built from the held DayNightBean, and reports the outcome to the optional
 * PairListener.
 */
package iw2.config;

import com.teldazo.ble.HandlerBleDataResult;
import com.hb.devices.bo.set.BrightnessBean;
import com.hb.devices.bo.set.DayNightBean;
import com.hb.devices.cache.DeviceSetCache;

import app.ble.BleDeviceApi;
import app.ble.model.LightSchedule;
import app.ble.sync.callback.BleResultCallback;
import app.callback.PairListener;
import app.iw2.connection.Iw2ConnectionManager;
import app.log.Logger;

public class DayNightCallback implements BleResultCallback {

    public final DayNightBean bean;
    public final PairListener listener;

    public DayNightCallback(Iw2DataImpl impl, DayNightBean bean, PairListener listener) {
        this.bean = bean;
        this.listener = listener;

    }

    @Override
    public void onEvent(int code, Object result) {
        if (code == 0 && result instanceof HandlerBleDataResult) {
            HandlerBleDataResult bleResult = (HandlerBleDataResult) result;
            // With code 0 but no data, neither branch is taken, so the listener is not called.
            if (bleResult != null && bleResult.data != null) {
                LightSchedule handlerBleResult = (LightSchedule) bleResult.data;
                BrightnessBean bean1 = DeviceSetCache.getBrightness();
                // The device level is scaled by 20 into the cached dayBright, and the schedule
                // below divides it back: a level of 3 is stored as 60 and sent again as 3.
                bean1.dayBright = handlerBleResult.light * 20;
                DeviceSetCache.saveBrightness(bean1);
                LightSchedule schedule = new LightSchedule();
                schedule.setState = 0;
                schedule.state = bean.isTimeAuto ? 1 : 0;
                schedule.startHour = bean.startHour;
                schedule.startMinute = bean.startMin;
                schedule.endHour = bean.endHour;
                schedule.endMinute = bean.endMin;
                schedule.light = DeviceSetCache.getBrightness().dayBright / 20;
                Logger.logObject("", schedule, false);
                // The schedule is sent only while connected, but the bean is cached and 1 is
                // reported either way.
                if (BleDeviceApi.isConnected()) {
                    BleDeviceApi.setScreenLight(schedule, Iw2ConnectionManager.getInstance().cmdCallback);
                }
                DeviceSetCache.saveDayNight(bean);
                if (listener != null) {
                    listener.accept(1, "");
                }
            }
        } else {
            if (listener != null) {
                listener.accept(0, "");
            }
        }
    }
}
