package app.device.iw2;

import com.brirenia.common.bean.LanguageType;
import com.hb.devices.bo.AlarmBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.bo.set.NotDisturbBean;

import org.junit.Test;

import java.time.Duration;

import app.clockdial.cloud.DeviceSettingsFacade;
import app.device2.DeviceManager;

import static org.junit.Assert.assertArrayEquals;

/** Settings made in the app are written to the watch. */
public class Iw2SettingsTest extends Iw2WatchSession {

    @Test
    public void doNotDisturbLongSitReminderLanguageAndAlarmSetInTheAppReachTheWatch() throws Exception {
        NotDisturbBean quiet = new NotDisturbBean();
        quiet.isTimeAuto = true;
        quiet.startHour = 22;
        quiet.startMin = 30;
        quiet.endHour = 6;
        quiet.endMin = 45;
        DeviceSettingsFacade.setNotDisturb(quiet, null);
        LongSitBean sitting = new LongSitBean();
        sitting.onOff = true;
        sitting.startHour = 9;
        sitting.endHour = 18;
        sitting.endMinute = 30;
        sitting.interval = 45;
        DeviceSettingsFacade.setLongSitNotice(sitting, null);
        DeviceSettingsFacade.setLanguage(LanguageType.de, null);
        AlarmBean alarm = new AlarmBean();
        alarm.title = "Up";
        alarm.alarmHour = 7;
        alarm.alarmMinute = 15;
        alarm.onOff = true;
        DeviceManager.getInstance().deleteAlarm(alarm, null); // saves it, as DeviceAlarmAddActivity does
        run(Duration.ofSeconds(2));
        assertArrayEquals(new byte[]{1, 22, 30, 6, 45}, watch.settings.get(0x0502));
        // start, end, model 1, step 0, on, every 45 minutes, tip repeat 1, tip count 0 (two bytes each, lowest first)
        assertArrayEquals(new byte[]{9, 0, 18, 30, 1, 0, 0, 1, 45, 0, 1, 0, 0, 0}, watch.settings.get(0x0507));
        assertArrayEquals(new byte[]{4}, watch.settings.get(0x0211));
        // hour, minute, week bits (every day), on, mode 1, 30 s, title length, title
        assertArrayEquals(new byte[]{7, 15, (byte) 0xFF, 1, 1, 30, 2, 'U', 'p'}, watch.settings.get(0x0202));
    }
}
