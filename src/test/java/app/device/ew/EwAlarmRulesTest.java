package app.device.ew;

import com.google.gson.JsonArray;
import com.hb.devices.bo.AlarmBean;
import com.hb.devices.cache.DeviceSetCache;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import app.device.bind.BindManager;
import app.device2.DeviceManager;

import static org.junit.Assert.assertEquals;

/** The driver's rules on the alarm list of a watch that takes V3 alarms. */
public class EwAlarmRulesTest extends EwWatchSession {

    @Test
    public void aWatchWithV3AlarmsGetsAListOfTenAndADeletedAlarmIsSentAsDeletedThenForgotten() throws Exception {
        watch.functionTable.addProperty("ex_table_main8_v3_sync_alarm", true);
        BindManager.getInstance().requestFunctionTables();
        run(Duration.ofSeconds(1));
        AlarmBean wake = alarm(6, 30);
        AlarmBean nap = alarm(14, 0);
        DeviceManager.getInstance().deleteAlarm(wake, null);
        DeviceManager.getInstance().deleteAlarm(nap, null);
        DeviceManager.getInstance().setAlarm(wake, null);
        run(Duration.ofSeconds(2));
        JsonArray onWatch = watch.settings.get("setAlarmV3").getAsJsonArray();
        assertEquals(10, onWatch.size());
        assertEquals(0xAA, onWatch.get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(0x55, onWatch.get(1).getAsJsonObject().get("status").getAsInt());
        assertEquals(14, onWatch.get(1).getAsJsonObject().get("hour").getAsInt());
        List<AlarmBean> kept = DeviceSetCache.getAlarm();
        assertEquals(1, kept.size());
        assertEquals(14, kept.get(0).alarmHour);
    }

    static AlarmBean alarm(int hour, int minute) {
        AlarmBean alarm = new AlarmBean();
        alarm.alarmHour = hour;
        alarm.alarmMinute = minute;
        alarm.onOff = true;
        alarm.weekRepeat = new boolean[7];
        return alarm;
    }
}
