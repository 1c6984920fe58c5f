/*
 * Turns the app's alarm beans into device alarm records, packs them into one byte payload and
 * sends it through the bracelet protocol when a bracelet service exists. Beans flagged isRemove
 * are left out of the payload, then deleted from the caller's list before that list is cached. The
 * callback, when given, receives 1 whether or not a service was present to send to.
 */
package app.alarm.sync;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.cache.DeviceSetCache;

import health.device.sdk.model.AlarmInfo;
import bracelet.service.BleLog;
import bracelet.service.BleProtocol;
import bracelet.service.BraceletService;
import app.ble.util.ByteUtils;
import app.callback.PairListener;
import app.bracelet.BraceletManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class AlarmClockSync {

    public static void setAlarmClocks(List<AlarmBean> alarmBeans, PairListener callback) {
        List<AlarmInfo> alarms = new ArrayList<>();
        for (AlarmBean alarmClock : alarmBeans) {
            if (!alarmClock.isRemove){
                // Each kept alarm is stamped with the current date; only hour, minute, id,
                // switches, repeat days, vibration and title come from the bean.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                AlarmInfo alarm = new AlarmInfo(); //实例化闹钟类
                alarm.year = year; //传入年月日小时分钟 与闹钟 id
                alarm.month = month;
                alarm.day = day;
                alarm.hour = alarmClock.alarmHour;
                alarm.id = alarmClock.id;
                alarm.minute = alarmClock.alarmMinute;
                alarm.onOff = alarmClock.onOff;
                alarm.repeat0 = alarmClock.weekRepeat[0];
                alarm.repeat1 = alarmClock.weekRepeat[1];
                alarm.repeat2 = alarmClock.weekRepeat[2];
                alarm.repeat3 = alarmClock.weekRepeat[3];
                alarm.repeat4 = alarmClock.weekRepeat[4];
                alarm.repeat5 = alarmClock.weekRepeat[5];
                alarm.repeat6 = alarmClock.weekRepeat[6];
                alarm.vibrationTime = alarmClock.vibrationTime;//传入振动
                alarm.title = alarmClock.title;
                alarm.smallSleepOnOff = alarmClock.smallSleepOnOff;//小睡开关
                alarms.add(alarm);
            }
        }
        if (BraceletManager.getInstance().braceletService != null) {
            BraceletService service = BraceletManager.getInstance().braceletService;
            BleLog.log("ZhBraceletService.class", "setAlarmClock list = " + alarms);
            BleProtocol protocol = service.bleProtocol;

            // 每个闹钟占9字节加标题的UTF-8字节
            int length = 0;
            // Payload size is 2 header bytes, plus for each alarm 9 fixed bytes (4 date/time, 1
            // id, 1 flags, 2 snooze/vibration, 1 title length) plus its UTF-8 title bytes. Two
            // alarms titled "Up" and "" need 11 + 9 bytes, so a 22-byte array.
            for (int index = 0; index < alarms.size(); index++) {
                length += 9;
                length += alarms.get(index).title.getBytes(StandardCharsets.UTF_8).length;
            }
            byte[] data = new byte[length + 2];
            // Byte 1 holds the alarm count cut to one byte, so counts above 255 wrap.
            data[0] = 1;
            data[1] = (byte) alarms.size();
            int offset = 2;
            for (int index = 0; index < alarms.size(); index++) {
                AlarmInfo alarm = alarms.get(index);
                byte[] titleBytes = alarm.title.getBytes(StandardCharsets.UTF_8);
                int vibration = alarm.vibrationTime;
                // 年(减2000)、月、日、时、分按位拼接
                int yearBits = (alarm.year - 2000) << 2;
                data[offset] = (byte) ((alarm.month >> 2) | yearBits);
                int monthBits = alarm.month << 6;
                data[offset + 1] = (byte) ((alarm.day << 1) | monthBits | (alarm.hour >> 4));
                data[offset + 2] = (byte) ((alarm.hour << 4) | (alarm.minute >> 2));
                data[offset + 3] = (byte) (alarm.minute << 6);
                // The id is cut to its low 8 bits.
                data[offset + 4] = (byte) alarm.id;
                int pos = offset + 5;
                // 开关在最高位，其后依次为七天的重复标识
                int flags = alarm.onOff ? 128 : 0;
                if (alarm.repeat0) {
                    flags |= 0x40;
                }
                if (alarm.repeat1) {
                    flags |= 0x20;
                }
                if (alarm.repeat2) {
                    flags |= 0x10;
                }
                if (alarm.repeat3) {
                    flags |= 8;
                }
                if (alarm.repeat4) {
                    flags |= 4;
                }
                if (alarm.repeat5) {
                    flags |= 2;
                }
                if (alarm.repeat6) {
                    flags |= 1;
                }
                data[pos] = (byte) flags;
                pos++;
                int smallSleep = alarm.smallSleepOnOff ? 1 : 0;
                // Snooze sits in bit 7 and vibration in the remaining 15 bits, big-endian.
                // Vibration 300 with snooze on gives 0x81, 0x2C.
                data[pos] = (byte) (((smallSleep << 7) & 0xff) | ((vibration >> 8) & 0xff));
                pos++;
                data[pos] = (byte) (vibration & 0xff);
                pos++;
                // Title length takes one byte, so only lengths up to 255 are stored as-is.
                data[pos] = (byte) titleBytes.length;
                pos++;
                System.arraycopy(titleBytes, 0, data, pos, titleBytes.length);
                // The next alarm starts right after this title's bytes.
                offset = pos + titleBytes.length;
            }
            protocol.sendCommand(ByteUtils.buildPacket(data, (byte) 1, 9));
        }
        BraceletManager.logObject("设置设备闹钟 zh ---> ", alarms);

        // Removal runs after the send, so the cached list holds only the alarms that were packed;
        // the caller's list is changed in place.
        for (Iterator<AlarmBean> it = alarmBeans.iterator(); it.hasNext(); ) {
            if (it.next().isRemove) {
                it.remove();
            }
        }
        DeviceSetCache.saveAlarm(alarmBeans);

        if (callback!=null) callback.accept(1, "");
    }

}
