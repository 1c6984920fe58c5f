/*
 * Turns the app's alarm list into one binary command for the bracelet and writes it through the
 * BraceletService protocol. It then saves the list to DeviceSetCache and reports code 1 to the
 * listener. Alarms flagged isRemove are left out of the command and are removed from the caller's
 * list before it is cached. Each kept alarm becomes five bytes holding a date, a time, an id and
 * an 8-bit on/repeat mask. When BraceletManager has no service, nothing is written, but the cache
 * save and the listener call still happen.
 */
package app.bind;

import com.hb.devices.bo.AlarmBean;
import com.hb.devices.cache.DeviceSetCache;

import app.bracelet.BraceletManager;
import app.callback.PairListener;
import bracelet.bean.AlarmData;
import bracelet.service.BleLog;
import bracelet.service.BleProtocol;
import bracelet.service.BraceletService;
import app.ble.util.ByteUtils;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AlarmSender {
    /**
     * The alarms list is changed in place, so it must support Iterator.remove, and each weekRepeat
     * array needs at least seven entries.
     */
    public static void sendAlarms(List<AlarmBean> alarms, PairListener listener) {
        List<AlarmData> setAlarmData = new ArrayList<>();
        for (AlarmBean alarm : alarms) {
            if (!alarm.isRemove) {
                AlarmData alarmData = new AlarmData();
                alarmData.hour = alarm.alarmHour;
                alarmData.id = alarm.id;
                alarmData.minute = alarm.alarmMinute;
                boolean isOn = alarm.onOff;
                boolean[] weekRepeat = alarm.weekRepeat;
                boolean w1 = weekRepeat[0];
                boolean w2 = weekRepeat[1];
                boolean w3 = weekRepeat[2];
                boolean w4 = weekRepeat[3];
                boolean w5 = weekRepeat[4];
                boolean w6 = weekRepeat[5];
                boolean w7 = weekRepeat[6];
                // on, 0~6
                String binString = new StringBuffer().append(isOn ? "1" : "0")
                                                     .append(w1 ? "1" : "0")
                                                     .append(w2 ? "1" : "0")
                                                     .append(w3 ? "1" : "0")
                                                     .append(w4 ? "1" : "0")
                                                     .append(w5 ? "1" : "0")
                                                     .append(w6 ? "1" : "0")
                                                     .append(w7 ? "1" : "0")
                                                     .toString();
                // The eight characters read as one binary number, with the on flag in bit 7 and
                // weekRepeat[0..6] in bits 6 to 0, giving 0 to 255. For example, an alarm that is
                // on with only weekRepeat[0] and weekRepeat[6] set is 11000001, which is 193.
                int value = new BigInteger(binString, 2).intValue();
                alarmData.setRepeat(value);
                setAlarmData.add(alarmData);
            }
        }
        if (BraceletManager.getInstance() == null) {
            throw null;
        }
        if (BraceletManager.braceletService != null) {
            if (BraceletManager.getInstance() == null) {
                throw null;
            }
            BraceletService braceletService = BraceletManager.braceletService;
            BleLog.log("ZhBraceletService.class",
                    "setAlarmData = " + setAlarmData.toString());
            BleProtocol protocol = braceletService.protocol;
            // header followed by 5 bytes per alarm
            byte[] data = new byte[setAlarmData.size() * 5 + 13];
            data[0] = -85;
            // The (byte) casts keep only the low eight bits. With two alarms, data[3] is 15 and
            // data[12] is 10. Header bytes not set here stay zero.
            data[3] = (byte) (setAlarmData.size() * 5 + 5);
            data[8] = 1;
            data[10] = 2;
            data[12] = (byte) (setAlarmData.size() * 5);
            for (int i = 0; i < setAlarmData.size(); i++) {
                int hour = setAlarmData.get(i).hour;
                int minute = setAlarmData.get(i).minute;
                int id = setAlarmData.get(i).id;
                int repeat = setAlarmData.get(i).repeat;
                String now = new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
                int nowHour = Integer.parseInt(now.split(":")[0]);
                int nowMinute = Integer.parseInt(now.split(":")[1]);
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                format.format(new Date(System.currentTimeMillis()));
                // an alarm time already passed today is dated tomorrow
                char[] date = format.format(hour == nowHour && minute < nowMinute || hour < nowHour
                        ? new Date(System.currentTimeMillis() + 86400000L) : new Date(System.currentTimeMillis()))
                        .toCharArray();
                int yearTens = ByteUtils.charToInt(date[2]) * 10;
                // The year is the two-digit year minus one. The check below adds the one back only
                // when repeat is 128 or 0, that is, when no weekday bit is set, so repeating
                // alarms carry the year one lower.
                int year = ByteUtils.charToInt(date[3]) + yearTens - 1;
                if (repeat == 128 || repeat == 0) {
                    year++;
                }
                int monthTens = ByteUtils.charToInt(date[4]) * 10;
                int month = ByteUtils.charToInt(date[5]) + monthTens;
                int dayTens = ByteUtils.charToInt(date[6]) * 10;
                int day = ByteUtils.charToInt(date[7]) + dayTens;
                int offset = i * 5;
                // Each alarm packs 40 bits: 6 bits year, 4 bits month split across two bytes, 5
                // bits day, 5 bits hour split across two bytes, 6 bits minute, 3 bits id, 3 zero
                // bits, then 8 bits repeat. For example, hour 7, minute 30 and id 1 give byte 15 =
                // 0x70 | 7 = 119 and byte 16 = 128 | 8 = 136.
                data[offset + 13] = (byte) (year << 2 | month >> 2);
                data[offset + 14] = (byte) (day << 1 | (month & 3) << 6 | hour >> 4);
                data[offset + 15] = (byte) ((hour & 0xf) << 4 | minute >> 2);
                data[offset + 16] = (byte) ((minute & 3) << 6 | id << 3);
                data[offset + 17] = (byte) repeat;
            }
            protocol.writeCommand(data);
        }
        BraceletManager.logObject("Lite 设置设备闹钟 zh ---> ", setAlarmData);
        // This runs after the command has been built, so alarms marked isRemove are absent from
        // both the packet and the cached list.
        Iterator<AlarmBean> iterator = alarms.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isRemove) {
                iterator.remove();
            }
        }
        DeviceSetCache.saveAlarm(alarms);
        if (listener != null) {
            listener.accept(1, "");
        }
    }
}
