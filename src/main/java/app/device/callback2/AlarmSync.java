package app.device.callback2;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.cache.DeviceSetCache;
import com.selrovik.idoo.cache.IDooCache;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.AlarmV3;

import app.callback.PairListener;
import app.device.bridge.DeviceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 闹钟同步
 */
public class AlarmSync {
    /**
     * 设置闹钟
     */
    public static void syncAlarms(List<AlarmBean> beanList, final PairListener listener)
    {
        // 对于支持 AlarmV3 的设备，设置为 AlarmV3 的设备闹钟接口
        if (IDooCache.getBindFunctionTable().ex_table_main8_v3_sync_alarm) {
            // Each bean becomes one AlarmV3, including beans marked removed. Removed beans must
            // still be sent so the device receives the 0xAA deletion.
            final List<AlarmV3> alarmList = new ArrayList<>();
            for (AlarmBean bean : beanList) {
                AlarmV3 v3 = new AlarmV3();
                v3.setOn_off(bean.onOff);
                v3.name = bean.title;
                v3.hour = bean.alarmHour;
                v3.alarm_id = bean.id;
                v3.minute = bean.alarmMinute;
                v3.setWeekRepeat(bean.weekRepeat);
                // Every V3 alarm is sent with type 7 and repeat_times 1, whatever the bean holds.
                v3.type = 7;
                v3.shock_duration = bean.vibrationTime;
                v3.repeat_times = 1;

                v3.show_ui_tsnooze = bean.smallSleepOnOff ? 1 : 0;
                v3.delay_min = bean.smallSleepTime;
                v3.status = bean.isRemove ? 0xAA : 0x55;

                alarmList.add(v3);
            }
            // The list is padded to 10 entries with blank alarms. For example, 3 beans get 7
            // blanks. With 10 or more beans this is zero or negative, so nothing is added.
            int addSize = 10 - alarmList.size();
            for (int i = 0; i < addSize; i++) {
                alarmList.add(new AlarmV3());
            }
            //0x55：闹钟保留
            //0xAA：闹钟已删除
            BLEManager.setAlarmV3(alarmList);
            DeviceManager.logObject("设置设备闹钟 V3 ---> ", alarmList);
        }
        else {
            // 其他设备闹钟接口
            final List<Alarm> alarmList = new ArrayList<>();
            for (AlarmBean bean : beanList) {
                // a V2 alarm has no status: the watch keeps the list it is sent, so a removed bean stays out
                if (bean.isRemove) continue;
                Alarm alarm = new Alarm();
                alarm.setOn_off(bean.onOff);
                alarm.setAlarmHour(bean.alarmHour);
                alarm.setAlarmId(bean.id);
                alarm.setAlarmMinute(bean.alarmMinute);
                alarm.setWeekRepeat(bean.weekRepeat);
                // A null type maps to 7, the same as any unmapped ordinal.
                if (bean.type != null) {
                    // 按类型序号映射设备闹钟类型：1 -> 0，2 -> 1，其余 -> 7
                    int ordinal = bean.type.ordinal();
                    alarm.setAlarmType(ordinal != 1 ? ordinal != 2 ? 7 : 1 : 0);
                }
                else {
                    alarm.setAlarmType(7);
                }
                alarmList.add(alarm);
            }
            BLEManager.setAlarm(alarmList);
            DeviceManager.logObject("设置设备闹钟 V2 ---> ", alarmList);
        }
        // Removed beans are dropped only after sending, so a V3 device still receives them. This
        // changes the caller's list in place, and the cache then holds only the kept alarms.
        for (Iterator<AlarmBean> it = beanList.iterator(); it.hasNext();) {
            AlarmBean a = it.next();
            if (a.isRemove) {
                it.remove();
            }
        }
        DeviceSetCache.saveAlarm(beanList);

        // The listener always gets code 1 here. No device reply is checked first.
        if (listener != null) {
            listener.accept(1, "");
        }
    }
}
