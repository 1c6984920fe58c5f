package app.device.iw2;

import com.hb.devices.bo.AlarmBean;

import org.junit.Test;

import java.time.Duration;

import app.device2.DeviceManager;

import static org.junit.Assert.assertArrayEquals;

/** Alarms added, removed and added again in the app keep apart on the watch. */
public class Iw2AlarmIdTest extends Iw2WatchSession {

    @Test
    public void anAlarmAddedAfterAnEarlierOneWasDeletedGetsAnIdOfItsOwn() throws Exception {
        AlarmBean first = alarm(7), second = alarm(8), third = alarm(9);
        DeviceManager.getInstance().deleteAlarm(first, null); // saves it, as DeviceAlarmAddActivity does
        run(Duration.ofSeconds(1));
        DeviceManager.getInstance().deleteAlarm(second, null);
        run(Duration.ofSeconds(1));
        DeviceManager.getInstance().setAlarm(first, null); // removes it
        run(Duration.ofSeconds(1));
        DeviceManager.getInstance().deleteAlarm(third, null);
        run(Duration.ofSeconds(1));
        DeviceManager.getInstance().setAlarm(third, null);
        run(Duration.ofSeconds(2));
        // only the 08:00 alarm is left on the watch: hour, minute, week bits, on, mode 1, 30 s, title
        assertArrayEquals(new byte[]{8, 0, (byte) 0xFF, 1, 1, 30, 1, 'A'}, watch.settings.get(0x0202));
    }

    private static AlarmBean alarm(int hour) {
        AlarmBean alarm = new AlarmBean();
        alarm.title = "A";
        alarm.alarmHour = hour;
        alarm.onOff = true;
        return alarm;
    }
}
