package app.device.ew;

import com.brirenia.common.bean.UnitBean;
import com.google.gson.JsonObject;
import com.hb.devices.bo.AlarmBean;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDateTime;

import app.clockdial.cloud.DeviceSettingsFacade;
import app.device2.DeviceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The watch's clock is set on connecting; units and an alarm set in the app reach the watch. */
public class EwSettingsTest extends EwWatchSession {

    @Test
    public void theTimeUnitsAndAnAlarmSetInTheAppReachTheWatch() throws Exception {
        runUntil(() -> watch.time != null, 20);
        JsonObject time = watch.time;
        LocalDateTime onWatch = LocalDateTime.of(time.get("year").getAsInt(), time.get("month").getAsInt(), time.get("day").getAsInt(),
                time.get("hour").getAsInt(), time.get("minute").getAsInt(), time.get("second").getAsInt());
        assertTrue(onWatch.toString(), Math.abs(Duration.between(onWatch, LocalDateTime.now()).getSeconds()) < 300);

        UnitBean units = new UnitBean();
        units.distance = UnitBean.UnitDistance.MI;
        units.weight = UnitBean.UnitWeight.LB;
        units.weekStart = UnitBean.UnitWeekStart.SATURDAY;
        DeviceSettingsFacade.setUnit(units, null);
        AlarmBean alarm = new AlarmBean();
        alarm.alarmHour = 6;
        alarm.alarmMinute = 50;
        alarm.onOff = true;
        alarm.weekRepeat = new boolean[]{false, true, false, true, false, false, false};
        DeviceManager.getInstance().deleteAlarm(alarm, null);
        run(Duration.ofSeconds(2));

        JsonObject unit = watch.settings.get("setUnit").getAsJsonObject();
        assertEquals(2, unit.get("dist").getAsInt());
        assertEquals(2, unit.get("weight").getAsInt());
        assertEquals(3, unit.get("weekStartDate").getAsInt());
        JsonObject set = watch.settings.get("setAlarm").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(6, set.get("alarmHour").getAsInt());
        assertEquals(50, set.get("alarmMinute").getAsInt());
        assertTrue(set.get("on_off").getAsBoolean());
        assertEquals("[false,true,false,true,false,false,false]", set.get("weekRepeat").toString());
    }
}
