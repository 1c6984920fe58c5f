package app.device.iw4;

import com.hb.devices.bo.AlarmBean;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import app.device2.DeviceManager;
import bracelet.service.BraceletService;
import health.device.sdk.model.AlarmInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An alarm added in the app is written to the band, which keeps the app's whole alarm list. */
public class Iw4AlarmsTest extends Iw4BandSession {

    @Test
    public void anAlarmAddedInTheAppIsKeptByTheBand() throws Exception {
        AlarmBean alarm = new AlarmBean();
        alarm.alarmHour = 6;
        alarm.alarmMinute = 50;
        alarm.onOff = true;
        alarm.weekRepeat = new boolean[]{false, true, false, true, false, false, false};
        alarm.title = "Run";
        alarm.vibrationTime = 10;
        // this driver adds or updates an alarm through deleteAlarm; setAlarm removes one (the alarm
        // screen's delete calls it)
        DeviceManager.getInstance().deleteAlarm(alarm, null);
        run(Duration.ofSeconds(2));
        byte[] kept = band.settings.get(9);
        byte[] answer = new byte[kept.length + 1];
        System.arraycopy(kept, 0, answer, 1, kept.length);
        List<AlarmInfo> alarms = BraceletService.parseAlarms(answer);
        assertEquals(1, alarms.size());
        AlarmInfo onBand = alarms.get(0);
        assertEquals(6, onBand.hour);
        assertEquals(50, onBand.minute);
        assertTrue(onBand.onOff && onBand.repeatDay1 && onBand.repeatDay3);
        assertFalse(onBand.repeatDay0);
        assertEquals("Run", onBand.title);
        assertEquals(10, onBand.vibrationTime);
    }
}
