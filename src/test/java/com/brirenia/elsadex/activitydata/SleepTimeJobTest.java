package com.brirenia.elsadex.activitydata;

import com.brirenia.elsadex.activitydata.activity.SetSleepTimeActivity;
import com.brirenia.fitdock.R;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.cache.DeviceSetCache;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The bedtime and get-up time (the sleep goal) with their alarm switches, opened as the sleep week
 * page opens the screen: a change is kept for the band (whose ZH driver then sends its heart-rate
 * monitor settings) and shows again after the app starts anew.
 */
public class SleepTimeJobTest extends Iw4BandSession {

    private static SetSleepTimeActivity open() throws Exception {
        return (SetSleepTimeActivity) AppStart.open(SetSleepTimeActivity.class.getName(), List.of());
    }

    @Test
    public void aBedtimeAndItsAlarmSwitchAreKeptAfterARestart() throws Exception {
        SetSleepTimeActivity times = open();
        times.setSleepTimeBinding.bedRow.performClick();
        // 10:30 on the 12-hour wheels: afternoon, the tenth hour, the seventh five minutes
        times.startPicker.wheels[0].setCurrentItem(1);
        times.startPicker.wheels[1].setCurrentItem(9);
        times.startPicker.wheels[2].setCurrentItem(6);
        times.startPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        times.setSleepTimeBinding.bedTimeSwitch.performClick();
        run(Duration.ofSeconds(2));
        SleepMonitorSection kept = DeviceSetCache.getSleepMonitor();
        assertEquals(22 * 60 + 30, kept.startHour * 60 + kept.startMin);
        assertFalse(kept.sleepAlarmStatus);
        assertTrue(band.actions.containsKey("APP_SET_HEART_RATE_MONITOR"));

        // a new process holds nothing in memory: the key-value store reads its files again
        Field held = MMKV.class.getDeclaredField("INSTANCES");
        held.setAccessible(true);
        ((Map<?, ?>) held.get(null)).clear();
        AppStart.launch();
        SetSleepTimeActivity again = open();
        String afternoon = again.getString(R.string.afternoon);
        assertTrue(AppStart.visibleTexts(again).toString(), AppStart.visibleTexts(again).contains("10:30" + afternoon));
        assertFalse(again.setSleepTimeBinding.bedTimeSwitch.isChecked());
        assertTrue(again.setSleepTimeBinding.getUpRingSwitch.isChecked());
    }

    @Test
    public void anUnsetBedtimeConfirmedAsShownIsElevenAtNight() throws Exception {
        // a goal of 0:00 to 0:00 counts as unset: the screen shows 23:00 to 07:00
        SleepMonitorSection unset = new SleepMonitorSection();
        unset.startHour = 0;
        unset.endHour = 0;
        DeviceSetCache.saveSleepMonitor(unset);
        SetSleepTimeActivity times = open();
        times.setSleepTimeBinding.bedRow.performClick();
        times.startPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        run(Duration.ofSeconds(2));
        assertEquals(23, DeviceSetCache.getSleepMonitor().startHour);
    }
}
