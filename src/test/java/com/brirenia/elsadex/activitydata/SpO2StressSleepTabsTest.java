package com.brirenia.elsadex.activitydata;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.activity.BloodOxygenActivity;
import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;
import com.brirenia.elsadex.activitydata.activity.StressActivity;
import com.brirenia.elsadex.activitydata.fragment.BloodOxygenDayFragment;
import com.brirenia.elsadex.activitydata.fragment.BloodOxygenMonthFragment;
import com.brirenia.elsadex.activitydata.fragment.BloodOxygenWeekFragment;
import com.brirenia.elsadex.activitydata.fragment.StressDayFragment;
import com.brirenia.elsadex.activitydata.fragment.StressMonthFragment;
import com.brirenia.elsadex.activitydata.fragment.StressWeekFragment;
import com.brirenia.fitdock.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.tabs.TabLayout;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.activity.HbHealthSleep;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.activity.chart.RegularSleepMonthFragment;
import app.platform.ui.graph.bean.ChartPointData;
import app.bluetooth.prompt.CommonUtil;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The week and month tabs of the blood-oxygen and stress screens (opened as the overview card
 * opens them, on the day of the latest reading) and the month tab of the sleep screen (opened
 * from its card), showing the days stored in the Room device database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class SpO2StressSleepTabsTest {
    private static final long HOUR = 3_600_000L;

    @After
    public void closeDatabase() {
        DeviceDbHelp.release();
    }

    /** Midnight of the day days after the first day of last week (as the app's weeks start). */
    private static long lastWeek(int days) {
        return CommonUtil.addDays(CommonUtil.startOfWeek(new Date(StoredData.today(0))), days - 7).getTime();
    }

    /** Midnight of the given day of last month. */
    private static long lastMonth(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(StoredData.today(0));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTimeInMillis();
    }

    /** Readings of a kind (4 blood oxygen, 5 stress) on a day from 8:00, one an hour; the last one's time. */
    private static long store(int kind, long midnight, int... values) throws InterruptedException {
        StoredData.write(db -> {
            List<HbBloodOxygen> readings = new ArrayList<>();
            for (int i = 0; i < values.length; i++) {
                HbBloodOxygen reading = new HbBloodOxygen();
                reading.type = kind;
                reading.date = String.valueOf(midnight + (8 + i) * HOUR);
                reading.bloodOxygen = values[i];
                reading.d_mac = StoredData.MAC;
                readings.add(reading);
            }
            db.getBloodOxygenDao().insertAll(readings);
        });
        return midnight + (7 + values.length) * HOUR;
    }

    /** The screen opened on the day of the latest reading, with the tab at index shown by a click on it. */
    private static <T extends Fragment> T openTab(Class<? extends Activity> screen, long latest, int index, Class<T> page) throws Exception {
        Activity activity = AppStart.open(screen.getName(), List.of("time=" + latest));
        assertEquals(screen, activity.getClass());
        return clickTab(activity, activity.findViewById(R.id.tl_regular_sleep), index, page);
    }

    private static <T extends Fragment> T clickTab(Activity activity, TabLayout tabs, int index, Class<T> page) throws Exception {
        tabs.getTabAt(index).view.performClick();
        AppStart.follow(activity);
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(page::isInstance).map(page::cast).findFirst().get();
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** The chart's points as "x=y", a bar as "x=bottom-top". */
    private static List<String> points(Fragment page, int chart) {
        IDataSet<?> set = ((Chart<?>) page.getView().findViewById(chart)).getData().getDataSetByIndex(0);
        List<String> points = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            points.add((int) entry.getX() + "=" + entry.getY() + (entry instanceof BarEntry ? "-" + ((BarEntry) entry).getRangeEnd() : ""));
        }
        return points;
    }

    private static void previous(Fragment page, int stepper) throws Exception {
        ((LeftRightPlusMinusView) page.getView().findViewById(stepper)).minusButton.performClick();
        AppStart.follow(page.getActivity());
    }

    /** The marker text of the chart's first bar. */
    private static String firstMarker(Fragment page, int chart) {
        return ((ChartPointData) ((Chart<?>) page.getView().findViewById(chart)).getData().getDataSetByIndex(0).getEntryForIndex(0).getData()).getValueText();
    }

    @Test
    public void theDayTabsPutEachHoursReadingsAtThatHour() throws Exception {
        AppStart.launch();
        long latest = store(4, lastWeek(2), 95, 97);
        store(5, lastWeek(2), 30, 50);
        // readings at 8:00 and 9:00 only: the bars of the ninth and tenth hour, each with its marker
        BloodOxygenDayFragment spo2 = openTab(BloodOxygenActivity.class, latest, 0, BloodOxygenDayFragment.class);
        assertEquals(List.of("9=94.8-95.2", "10=96.8-97.2"), points(spo2, R.id.bc_exercise_day));
        assertEquals("95%", firstMarker(spo2, R.id.bc_exercise_day));
        StressDayFragment stress = openTab(StressActivity.class, latest, 0, StressDayFragment.class);
        assertEquals(List.of("9=0.0-30.0", "10=0.0-50.0"), points(stress, R.id.bc_exercise_day));
        assertTrue(firstMarker(stress, R.id.bc_exercise_day), firstMarker(stress, R.id.bc_exercise_day).contains("30"));
    }

    @Test
    public void bloodOxygenWeekTabShowsTheWeeksRangeDayByDay() throws Exception {
        AppStart.launch();
        store(4, lastWeek(1), 95, 98);
        long latest = store(4, lastWeek(3), 92, 96);
        BloodOxygenWeekFragment week = openTab(BloodOxygenActivity.class, latest, 1, BloodOxygenWeekFragment.class);
        assertEquals(List.of("98", "92"), List.of(text(week, R.id.tv_fg_exercise_day_time_minute_unit), text(week, R.id.txt_min_value)));
        // one bar per day of the week, from the day's lowest to its highest
        assertEquals(List.of("2=95.0-98.0", "4=92.0-96.0"), points(week, R.id.bc_exercise_day));
    }

    @Test
    public void bloodOxygenMonthTabShowsTheMonthsRangeDayByDay() throws Exception {
        AppStart.launch();
        store(4, lastMonth(1), 97);
        long latest = store(4, lastMonth(2), 90, 94);
        BloodOxygenMonthFragment month = openTab(BloodOxygenActivity.class, latest, 2, BloodOxygenMonthFragment.class);
        assertEquals(List.of("97", "90"), List.of(text(month, R.id.tv_fg_exercise_day_time_minute_unit), text(month, R.id.txt_min_value)));
        // a day of one value is drawn 0.2 either side of it
        assertEquals(List.of("1=96.8-97.2", "2=90.0-94.0"), points(month, R.id.bc_hourly_activity_week));
    }

    @Test
    public void stressWeekTabShowsTheWeeksAverageDayByDay() throws Exception {
        AppStart.launch();
        store(5, lastWeek(1), 20, 40);
        long latest = store(5, lastWeek(3), 70);
        StressWeekFragment week = openTab(StressActivity.class, latest, 1, StressWeekFragment.class);
        // the average of the week's readings; a point per day midway between its lowest and highest
        assertEquals(List.of("43", "43"), List.of(text(week, R.id.txt_min_value), text(week, R.id.tv_fg_exercise_day_time_minute_unit)));
        assertEquals(List.of("2=30.0", "4=70.0"), points(week, R.id.bc_exercise_day));
        // a third of the readings in each of the three lower ranges: the highest takes what makes 100
        assertEquals(List.of("(30-59): 33.3%", "(60-79): 33.4%", "(80-99): 0%"),
                List.of(text(week, R.id.type_two), text(week, R.id.type_three), text(week, R.id.type_four)).stream()
                        .map(range -> range.substring(range.indexOf('('))).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void stressMonthTabShowsTheMonthsAverageDayByDay() throws Exception {
        AppStart.launch();
        store(5, lastMonth(1), 25);
        long latest = store(5, lastMonth(2), 55, 85);
        StressMonthFragment month = openTab(StressActivity.class, latest, 2, StressMonthFragment.class);
        assertEquals("55", text(month, R.id.txt_min_value));
        assertEquals(List.of("1=25.0", "2=70.0"), points(month, R.id.bc_exercise_day));
    }

    @Test
    public void sleepMonthTabShowsTheAverageNightAndANightOnEachDay() throws Exception {
        AppStart.launch();
        // woke on the 1st and the 2nd of last month after 8 h and 6 h 30 min
        long[] woke = {lastMonth(1) + 7 * HOUR, lastMonth(2) + 6 * HOUR + HOUR / 2};
        int[] minutes = {480, 390};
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
        Activity main = AppStart.launch();
        main.findViewById(R.id.sleep_root).performClick();
        RegularSleepActivity sleep = (RegularSleepActivity) AppStart.follow(null);
        RegularSleepMonthFragment month = clickTab(sleep, sleep.binding.tabLayoutRegularSleep, 2, RegularSleepMonthFragment.class);
        previous(month, R.id.lrpm_regular_sleep_month);
        // (480 + 390) / 2 minutes a night, a bar on the 1st and the 2nd only
        List<String> texts = StoredData.texts(sleep);
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, List.of("7", "h", "15", "min")) >= 0);
        assertTrue(month.chartData.get(0).get(0).x != -2f && month.chartData.get(1).get(0).x != -2f);
        assertEquals(-2f, month.chartData.get(2).get(0).x, 0f);
        // the month before: no night
        previous(month, R.id.lrpm_regular_sleep_month);
        assertEquals("0", month.binding.minuteUnit.getText().toString());
        assertTrue(month.chartData.stream().allMatch(day -> day.get(0).x == -2f));
    }

    @Test
    public void aWeekAcrossTheEndOfAMonthShowsTheDaysOfBothMonths() throws Exception {
        AppStart.launch();
        long start = lastWeek(0);
        while (CommonUtil.monthOf(new Date(start)) == CommonUtil.monthOf(CommonUtil.addDays(new Date(start), 6))) {
            start = CommonUtil.addDays(new Date(start), -7).getTime();
        }
        store(5, start, 10);
        long latest = store(5, CommonUtil.addDays(new Date(start), 6).getTime(), 50);
        StressWeekFragment week = openTab(StressActivity.class, latest, 1, StressWeekFragment.class);
        assertEquals(List.of("1=10.0", "7=50.0"), points(week, R.id.bc_exercise_day));
        assertEquals("30", text(week, R.id.txt_min_value));
    }

    @Test
    public void aWeekWithoutReadingsShowsDashesAndNoBars() throws Exception {
        AppStart.launch();
        long latest = store(4, lastWeek(2), 96);
        BloodOxygenWeekFragment week = openTab(BloodOxygenActivity.class, latest, 1, BloodOxygenWeekFragment.class);
        previous(week, R.id.lrpm_exercise_day);
        assertEquals(List.of("--", "--"), List.of(text(week, R.id.tv_fg_exercise_day_time_minute_unit), text(week, R.id.txt_min_value)));
        assertEquals(List.of(), points(week, R.id.bc_exercise_day));
    }

    @Test
    public void theCurrentWeekShowsTodayInItsWeekdaySlot() throws Exception {
        AppStart.launch();
        long latest = store(4, StoredData.today(0), 93, 99);
        store(5, StoredData.today(0), 30, 50);
        int slot = 1;
        for (Date day = CommonUtil.startOfWeek(new Date(latest)); day.getTime() < StoredData.today(0); day = CommonUtil.addDays(day, 1)) {
            slot++;
        }
        BloodOxygenWeekFragment week = openTab(BloodOxygenActivity.class, latest, 1, BloodOxygenWeekFragment.class);
        assertEquals(List.of(slot + "=93.0-99.0"), points(week, R.id.bc_exercise_day));
        StressWeekFragment stress = openTab(StressActivity.class, latest, 1, StressWeekFragment.class);
        assertEquals(List.of(slot + "=40.0"), points(stress, R.id.bc_exercise_day));
    }

    @Test
    public void aDayReachingBelowTheBloodOxygenAxisIsDrawnFromItsFloor() throws Exception {
        AppStart.launch();
        long latest = store(4, lastWeek(0), 80, 92);
        BloodOxygenWeekFragment week = openTab(BloodOxygenActivity.class, latest, 1, BloodOxygenWeekFragment.class);
        // the axis starts at 85: the bar runs from there, its top one higher
        assertEquals("80", text(week, R.id.txt_min_value));
        assertEquals(List.of("1=85.0-93.0"), points(week, R.id.bc_exercise_day));
    }

    /** The screen opened on the day of the latest reading, then recreated as a rotation does; its fragments after that. */
    private static List<Fragment> rotated(Class<? extends FragmentActivity> screen, long latest) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("time", String.valueOf(latest));
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().recreate().get();
        AppStart.follow(activity);
        return activity.getSupportFragmentManager().getFragments();
    }

    @Test
    public void theStressScreenKeepsItsTabsWhenRotated() throws Exception {
        AppStart.launch();
        long latest = store(5, lastWeek(3), 70);
        assertEquals(3, rotated(StressActivity.class, latest).size());
    }

    @Test
    public void theBloodOxygenScreenKeepsItsTabsWhenRotated() throws Exception {
        AppStart.launch();
        long latest = store(4, lastWeek(3), 95);
        assertEquals(3, rotated(BloodOxygenActivity.class, latest).size());
    }
}
