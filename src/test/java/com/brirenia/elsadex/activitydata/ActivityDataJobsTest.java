package com.brirenia.elsadex.activitydata;

import android.app.Activity;

import com.brirenia.elsadex.activitydata.activity.DailyDataActivity;
import com.brirenia.elsadex.activitydata.activity.HeartAllDayActivity;
import com.brirenia.elsadex.activitydata.activity.HeartStaticActivity;
import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;
import com.brirenia.elsadex.activitydata.activity.StepsDetailActivity;
import com.brirenia.fitdock.R;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.hb.devices.po.activity.HbHealthSleep;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;
import app.bluetooth.prompt.StringUtils;
import healthsync.HealthDownloadTest;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The activity, heart-rate and sleep screens as the app opens them: from the overview tab's cards
 * of the main screen, showing what the band's data left in the Room device database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class ActivityDataJobsTest {

    @After
    public void closeDatabase() {
        serverAccount().activities.clear();
        DeviceDbHelp.release();
    }

    private static Activity openFromCard(int cardView) throws Exception {
        Activity main = AppStart.launch();
        main.findViewById(cardView).performClick();
        return AppStart.follow(null);
    }

    @Test
    public void activityCardOpensTheDaysTotalsAndTheStepsDetail() throws Exception {
        AppStart.launch();
        StoredData.write(db -> {
            HbHealthDailyActivity day = new HbHealthDailyActivity();
            day.date = String.valueOf(StoredData.today(0));
            day.total_step_count = 6000;
            day.total_calory = 300;
            day.total_distance = 4200;
            day.d_mac = StoredData.MAC;
            db.getDailyActivityDao().insertActivity(day);
            for (int hour = 8; hour < 11; hour++) {
                HbHealthDailyActivityItem item = new HbHealthDailyActivityItem();
                item.date = String.valueOf(StoredData.today(hour));
                item.step_count = 2000;
                item.activity_time = 10;
                item.d_mac = StoredData.MAC;
                db.getActivityItemDao().insert(item);
            }
        });
        Activity daily = openFromCard(R.id.rl_card_activity);
        assertEquals(DailyDataActivity.class, daily.getClass());
        List<String> texts = StoredData.texts(daily);
        // exercise minutes and active hours are summed from the hourly items; steps against the target
        assertTrue(texts.toString(), texts.containsAll(List.of("30/30", "3/12")));
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("6000/")));

        daily.findViewById(R.id.ll_steps_nums).performClick();
        Activity steps = AppStart.follow(null);
        assertEquals(StepsDetailActivity.class, steps.getClass());
        assertTrue(StoredData.texts(steps).toString(), StoredData.texts(steps).contains(StringUtils.formatNumber(6000)));
        // the week tab: the average over the week's one day with steps, in the value text, the unit beside it
        android.view.View week = ((StepsDetailActivity) steps).getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof app.activity.chart.StepsWeekFragment).findFirst().get().getView();
        assertEquals(List.of(StringUtils.formatInt(6000), steps.getString(R.string.step_unit)),
                List.of(((android.widget.TextView) week.findViewById(R.id.tv_fg_steps_detail_week_value)).getText().toString(),
                        ((android.widget.TextView) week.findViewById(R.id.tv_fg_steps_detail_week_unit)).getText().toString()));
    }

    @Test
    public void heartCardOpensTheDaysRangeAndTheRestingRate() throws Exception {
        AppStart.launch();
        StoredData.write(db -> {
            int[] rates = {62, 75, 110};
            List<HbBloodOxygen> samples = new java.util.ArrayList<>();
            for (int i = 0; i < rates.length; i++) {
                HbBloodOxygen sample = new HbBloodOxygen();
                sample.date = String.valueOf(StoredData.today(8 + i));
                sample.heartRate = rates[i];
                sample.d_mac = StoredData.MAC;
                samples.add(sample);
            }
            db.getBloodOxygenDao().insertAll(samples);
        });
        Activity allDay = openFromCard(R.id.card_heart_data_layout);
        assertEquals(HeartAllDayActivity.class, allDay.getClass());
        assertTrue(StoredData.texts(allDay).toString(), StoredData.texts(allDay).containsAll(List.of("110", "62")));

        // today's resting rate is on the server only (the band's day uploaded from another phone): the screen downloads its month
        HbHealthDailyActivity day = new HbHealthDailyActivity();
        day.silentHeartRate = "58";
        String today = LocalDate.now().toString();
        serverAccount().activities.put(Integer.parseInt(today.replace("-", "")), HealthDownloadTest.uploadedDay(today, day));
        Activity main = AppStart.launch();
        main.findViewById(R.id.card_silent_heart_layout).performClick();
        Activity resting = AppStart.follow(null);
        assertEquals(HeartStaticActivity.class, resting.getClass());
        for (int i = 0; i < 8 && !StoredData.texts(resting).contains("58"); i++) {
            AppStart.follow(resting);
        }
        assertTrue(StoredData.texts(resting).toString(), StoredData.texts(resting).contains("58"));
    }

    private static ApiServer.Account serverAccount() {
        return AppStart.server.accountsByEmail.get(LoggedInApplication.ACCOUNT.split(":")[0]);
    }

    @Test
    public void sleepCardOpensLastNightsStages() throws Exception {
        AppStart.launch();
        StoredData.write(db -> {
            HbHealthSleep night = new HbHealthSleep();
            night.date = String.valueOf(StoredData.today(7));
            night.sleep_start_time = String.valueOf(StoredData.today(7) - 450 * 60_000L);
            night.sleep_ended_time = String.valueOf(StoredData.today(7));
            night.total_sleep_minutes = 450;
            night.deep_sleep_minutes = 120;
            night.light_sleep_minutes = 300;
            night.awake_sleep_minutes = 30;
            night.d_mac = StoredData.MAC;
            db.getSleepDao().insert(night);
        });
        Activity sleep = openFromCard(R.id.sleep_root);
        assertEquals(RegularSleepActivity.class, sleep.getClass());
        // the night's span and each stage's share of the 450 minutes: deep 120, light 300, awake 30
        String deep = sleep.getString(R.string.deep_sleep) + "\n(26.7%)";
        String light = sleep.getString(R.string.light_sleep) + "\n(66.7%)";
        assertTrue(StoredData.texts(sleep).toString(), StoredData.texts(sleep).containsAll(List.of(deep, light)));
    }

    /** Midnight of the given day of last month: never in this month. */
    private static long lastMonth(int day) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(StoredData.today(0));
        calendar.set(java.util.Calendar.DAY_OF_MONTH, day);
        calendar.add(java.util.Calendar.MONTH, -1);
        return calendar.getTimeInMillis();
    }

    private static void storeRates(long midnight, int... rates) throws InterruptedException {
        StoredData.write(db -> {
            List<HbBloodOxygen> samples = new java.util.ArrayList<>();
            for (int i = 0; i < rates.length; i++) {
                HbBloodOxygen sample = new HbBloodOxygen();
                sample.date = String.valueOf(midnight + (8 + i) * 3_600_000L);
                sample.heartRate = rates[i];
                sample.d_mac = StoredData.MAC;
                samples.add(sample);
            }
            db.getBloodOxygenDao().insertAll(samples);
        });
    }

    @Test
    public void heartMonthTabShowsEachMonthsRangeAndAMonthWithoutReadings() throws Exception {
        AppStart.launch();
        storeRates(StoredData.today(0), 62, 110);
        storeRates(lastMonth(1), 55, 90);
        storeRates(lastMonth(2), 70, 130);
        HeartAllDayActivity allDay = (HeartAllDayActivity) openFromCard(R.id.card_heart_data_layout);
        allDay.heartAllDayBinding.tabLayout.getTabAt(2).select();
        AppStart.follow(allDay);
        app.activity.chart.HeartRateMonthFragment month = (app.activity.chart.HeartRateMonthFragment) allDay.getSupportFragmentManager()
                .getFragments().stream().filter(page -> page instanceof app.activity.chart.HeartRateMonthFragment).findFirst().get();
        assertEquals(List.of("110", "62"), List.of(month.binding.valueText.getText().toString(), month.binding.unitText.getText().toString()));
        // a month back: the highest and lowest of its two days; one more: no readings
        month.binding.plusMinusView.minusButton.performClick();
        AppStart.follow(allDay);
        assertEquals(List.of("130", "55"), List.of(month.binding.valueText.getText().toString(), month.binding.unitText.getText().toString()));
        month.binding.plusMinusView.minusButton.performClick();
        AppStart.follow(allDay);
        assertEquals(List.of("--", "--"), List.of(month.binding.valueText.getText().toString(), month.binding.unitText.getText().toString()));
    }

    @Test
    public void sleepWeekTabShowsNoNightThisWeekAndTheAverageOfTheWeekBefore() throws Exception {
        AppStart.launch();
        // two nights ending on the two days before this week starts
        long weekStart = app.bluetooth.prompt.CommonUtil.startOfWeek(new java.util.Date(StoredData.today(0))).getTime();
        long[] woke = {weekStart - 17 * 3_600_000L, weekStart - 41 * 3_600_000L};
        int[] minutes = {400, 500};
        StoredData.write(db -> {
            for (int i = 0; i < 2; i++) {
                HbHealthSleep night = new HbHealthSleep();
                night.date = String.valueOf(woke[i]);
                night.sleep_start_time = String.valueOf(woke[i] - minutes[i] * 60_000L);
                night.sleep_ended_time = String.valueOf(woke[i]);
                night.total_sleep_minutes = minutes[i];
                night.deep_sleep_minutes = 100;
                night.light_sleep_minutes = minutes[i] - 100;
                night.d_mac = StoredData.MAC;
                db.getSleepDao().insert(night);
            }
        });
        RegularSleepActivity sleep = (RegularSleepActivity) openFromCard(R.id.sleep_root);
        sleep.binding.tabLayoutRegularSleep.getTabAt(1).select();
        AppStart.follow(sleep);
        app.activity.chart.RegularSleepWeekFragment week = (app.activity.chart.RegularSleepWeekFragment) sleep.getSupportFragmentManager()
                .getFragments().stream().filter(page -> page instanceof app.activity.chart.RegularSleepWeekFragment).findFirst().get();
        assertEquals("0", week.binding.minuteUnit.getText().toString());
        // the week before: (400 + 500) / 2 minutes a night
        week.binding.plusMinusView.minusButton.performClick();
        AppStart.follow(sleep);
        List<String> texts = StoredData.texts(sleep);
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, List.of("7", "h", "30", "min")) >= 0);
    }
}
