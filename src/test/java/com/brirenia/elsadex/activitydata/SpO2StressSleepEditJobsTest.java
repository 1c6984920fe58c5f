package com.brirenia.elsadex.activitydata;

import android.app.Activity;

import android.content.Intent;

import com.brirenia.elsadex.activitydata.activity.BloodOxygenActivity;
import com.brirenia.elsadex.activitydata.activity.SleepModifyActivity;
import com.brirenia.elsadex.activitydata.activity.StressActivity;
import com.brirenia.fitdock.R;
import com.hb.devices.bo.SleepInfoDayBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.activity.HbHealthSleep;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import account.Screens;
import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The blood-oxygen and stress screens as the overview card of the other version of the app opens
 * them (HealthCard: the screen with the day of the latest reading), showing the day's stored
 * readings; and the sleep edit as that version's sleep day page opens it (the night's times and
 * the night shown), saving the edited night in place of the stored one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class SpO2StressSleepEditJobsTest {

    @After
    public void closeDatabase() {
        DeviceDbHelp.release();
    }

    /** Readings of a kind (4 blood oxygen, 5 stress) stored today from 8:00, one an hour. */
    private static void storeReadings(int kind, int... values) throws InterruptedException {
        StoredData.write(db -> {
            List<HbBloodOxygen> readings = new ArrayList<>();
            for (int i = 0; i < values.length; i++) {
                HbBloodOxygen reading = new HbBloodOxygen();
                reading.type = kind;
                reading.date = String.valueOf(StoredData.today(8 + i));
                reading.bloodOxygen = values[i];
                reading.d_mac = StoredData.MAC;
                readings.add(reading);
            }
            db.getBloodOxygenDao().insertAll(readings);
        });
    }

    private static Activity openForToday(Class<? extends Activity> screen) throws Exception {
        return AppStart.open(screen.getName(), List.of("time=" + StoredData.today(8)));
    }

    @Test
    public void bloodOxygenShowsTheDaysHighestAndLowest() throws Exception {
        AppStart.launch();
        storeReadings(4, 95, 98, 92);
        Activity screen = openForToday(BloodOxygenActivity.class);
        assertEquals(BloodOxygenActivity.class, screen.getClass());
        assertTrue(StoredData.texts(screen).toString(), StoredData.texts(screen).containsAll(List.of("98", "92")));
    }

    @Test
    public void stressShowsTheDaysHighestAndLowest() throws Exception {
        AppStart.launch();
        storeReadings(5, 35, 72, 18);
        Activity screen = openForToday(StressActivity.class);
        assertEquals(StressActivity.class, screen.getClass());
        assertTrue(StoredData.texts(screen).toString(), StoredData.texts(screen).containsAll(List.of("72", "18")));
    }

    /** Last night, 23:30 to 7:00 today, as the band stored it. */
    private static long storeLastNight() throws InterruptedException {
        long start = StoredData.today(7) - 450 * 60_000L;
        StoredData.write(db -> {
            HbHealthSleep night = new HbHealthSleep();
            night.date = String.valueOf(StoredData.today(7));
            night.sleep_start_time = String.valueOf(start);
            night.sleep_ended_time = String.valueOf(StoredData.today(7));
            night.total_sleep_minutes = 450;
            night.d_mac = StoredData.MAC;
            night.d_type = "IW4";
            db.getSleepDao().insert(night);
        });
        return start;
    }

    /** Opens the edit with the given times for the stored night and confirms them. */
    private static Activity editNight(long shownStart, int startHour, int endHour) throws Exception {
        SleepInfoDayBean shown = new SleepInfoDayBean();
        shown.startTime = CommonUtil.formatDateTime(String.valueOf(shownStart));
        shown.deviceType = "IW4";
        LongSitBean times = new LongSitBean();
        times.startHour = startHour;
        times.endHour = endHour;
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SleepModifyActivity.class);
        intent.putExtra("sleep", times);
        intent.putExtra("sleepInfoDayBean", shown);
        DeviceHelper.startActivity(org.robolectric.RuntimeEnvironment.getApplication(), intent);
        Activity edit = AppStart.follow(null);
        assertEquals(SleepModifyActivity.class, edit.getClass());
        return Screens.click(edit, Screens.viewWithText(edit, edit.getString(R.string.sure)));
    }

    private static List<HbHealthSleep> todaysNights() throws InterruptedException {
        List<HbHealthSleep> nights = new ArrayList<>();
        StoredData.write(db -> nights.addAll(db.getSleepDao().getSleepsByDateRange(
                String.valueOf(StoredData.today(0)), String.valueOf(StoredData.today(23)))));
        return nights;
    }

    @Test
    public void anEditedNightReplacesTheStoredOne() throws Exception {
        AppStart.launch();
        Activity edit = editNight(storeLastNight(), 22, 6);
        assertTrue(edit.isFinishing());
        List<HbHealthSleep> nights = todaysNights();
        assertEquals(1, nights.size());
        // 22:00 yesterday to 6:00 today, kept for the band that measured it
        assertEquals(String.valueOf(StoredData.today(6) - 8 * 3_600_000L), nights.get(0).sleep_start_time);
        assertEquals(480, nights.get(0).total_sleep_minutes);
        assertEquals(StoredData.MAC, nights.get(0).d_mac);
    }

    @Test
    public void aNightUnderThreeHoursIsNotSaved() throws Exception {
        AppStart.launch();
        long start = storeLastNight();
        Activity edit = editNight(start, 4, 6);
        assertFalse(edit.isFinishing());
        assertEquals(String.valueOf(start), todaysNights().get(0).sleep_start_time);
    }
}
