package com.brirenia.elsadex.activitydata;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brirenia.elsadex.activitydata.activity.CheckDistanceActivity;
import com.brirenia.elsadex.activitydata.activity.DailyDataActivity;
import com.brirenia.elsadex.activitydata.activity.DailySummaryActivity;
import com.brirenia.elsadex.activitydata.activity.DynamicConsumptionActivity;
import com.brirenia.elsadex.activitydata.activity.ExerciseDetailActivity;
import com.brirenia.elsadex.activitydata.activity.HourlyActivityDetailActivity;
import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;
import com.brirenia.fitdock.R;
import com.calrovia.ble.bean.WeightData_A3;
import com.github.mikephil.charting.data.LineData;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Function;

import app.activity.chart.CheckDistanceMonthFragment;
import app.activity.chart.ExerciseDayFragment;
import app.activity.chart.ExerciseMonthFragment;
import app.activitydata.binding.DailyHealthBinding;
import app.device.util.CommonUtils;
import app.scale.ScaleType1Connector;
import app.scale.bind.ScaleBindHelper;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The detail screens of the daily data page as its rows open them (distance, consumption, hourly
 * activity, exercise minutes, steps), the page itself on a day without data, the daily summary and the
 * unhandled scale readings, each showing what is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class ActivityDetailJobsTest {

    @After
    public void closeDatabase() {
        DeviceDbHelp.release();
    }

    /** A day from its midnight: three hours from 8:00 of 2000 steps, the given metres, 100 kcal and 10 active minutes each. */
    private static void storeDay(long midnight, int metresAnHour) throws InterruptedException {
        StoredData.write(db -> {
            HbHealthDailyActivity day = new HbHealthDailyActivity();
            day.date = String.valueOf(midnight);
            day.total_step_count = 6000;
            day.total_calory = 300;
            day.total_distance = 3 * metresAnHour;
            day.d_mac = StoredData.MAC;
            db.getDailyActivityDao().insertActivity(day);
            for (int hour = 8; hour < 11; hour++) {
                HbHealthDailyActivityItem item = new HbHealthDailyActivityItem();
                item.date = String.valueOf(midnight + hour * 3_600_000L);
                item.step_count = 2000;
                item.distance = metresAnHour;
                item.calory = 100;
                item.activity_time = 10;
                item.d_mac = StoredData.MAC;
                db.getActivityItemDao().insert(item);
            }
        });
    }

    /** The daily data page from the overview's activity card. */
    private static DailyDataActivity openDailyData() throws Exception {
        AppStart.launch().findViewById(R.id.rl_card_activity).performClick();
        return (DailyDataActivity) AppStart.follow(null);
    }

    /** Today's data, then the given row of the daily data page. */
    private static Activity openRow(Function<DailyHealthBinding, View> row) throws Exception {
        AppStart.launch();
        storeDay(StoredData.today(0), 1400);
        row.apply(openDailyData().dailyDataFragment.binding).performClick();
        return AppStart.follow(null);
    }

    /** The given day of last month at midnight: never in this week or month. */
    private static long lastMonth(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(StoredData.today(0));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTimeInMillis();
    }

    @Test
    public void distanceShowsTheDayThenTheMonthBeforeOnTheMonthTab() throws Exception {
        AppStart.launch();
        storeDay(lastMonth(1), 300);
        storeDay(lastMonth(2), 1000);
        CheckDistanceActivity distance = (CheckDistanceActivity) openRow(binding -> binding.fourthLayout);
        // 4200 m in miles
        assertTrue(AppStart.visibleTexts(distance).toString(), AppStart.visibleTexts(distance).contains("2.6"));

        distance.distanceBinding.tabLayout.getTabAt(2).select();
        AppStart.follow(distance);
        assertEquals(2, distance.distanceBinding.viewPager.getCurrentItem());
        CheckDistanceMonthFragment month = (CheckDistanceMonthFragment) distance.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof CheckDistanceMonthFragment).findFirst().get();
        assertEquals("2.6", month.binding.timeUnit.getText().toString());
        // last month: the average of its two days, (900 + 3000) / 2 m in miles
        month.binding.plusMinusView.minusButton.performClick();
        AppStart.follow(distance);
        assertEquals("1.21", month.binding.timeUnit.getText().toString());
    }

    @Test
    public void consumptionShowsTheDaysCalories() throws Exception {
        Activity consumption = openRow(binding -> binding.fifthLayout);
        assertEquals(DynamicConsumptionActivity.class, consumption.getClass());
        assertTrue(AppStart.visibleTexts(consumption).toString(), AppStart.visibleTexts(consumption).containsAll(List.of("300", "kcal")));
    }

    @Test
    public void hourlyActivityShowsTheDaysActiveHours() throws Exception {
        Activity hourly = openRow(binding -> binding.secondLayout);
        assertEquals(HourlyActivityDetailActivity.class, hourly.getClass());
        // three hours with steps of the 12 asked for
        assertTrue(AppStart.visibleTexts(hourly).toString(), AppStart.visibleTexts(hourly).containsAll(List.of("3", "h", "12")));
    }

    @Test
    public void exerciseShowsTheDaysMinutesAndItsHeartRatesByZone() throws Exception {
        AppStart.launch();
        StoredData.write(db -> {
            int[] rates = {62, 110, 175};
            List<HbBloodOxygen> samples = new ArrayList<>();
            for (int i = 0; i < rates.length; i++) {
                HbBloodOxygen sample = new HbBloodOxygen();
                sample.date = String.valueOf(StoredData.today(8 + i));
                sample.heartRate = rates[i];
                sample.d_mac = StoredData.MAC;
                samples.add(sample);
            }
            db.getBloodOxygenDao().insertAll(samples);
        });
        Activity exercise = openRow(binding -> binding.firstLayout);
        assertEquals(ExerciseDetailActivity.class, exercise.getClass());
        assertTrue(AppStart.visibleTexts(exercise).toString(), AppStart.visibleTexts(exercise).containsAll(List.of("30", "min")));
        // the band's heart rates of the day, the line split where it crosses a heart-rate zone
        ExerciseDayFragment day = (ExerciseDayFragment) ((ExerciseDetailActivity) exercise).getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ExerciseDayFragment).findFirst().get();
        LineData rates = day.binding.barChartSleep.getLineData();
        assertEquals(175, rates.getYMax(), 0);
        assertTrue(rates.getDataSetCount() > 1);
        // the month tab: the average over the month's one day with exercise, in the minute value text
        View month = ((ExerciseDetailActivity) exercise).getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ExerciseMonthFragment).findFirst().get().getView();
        TextView minutes = month.findViewById(R.id.tv_fg_exercise_month_time_minute_value);
        assertEquals(List.of("30", View.VISIBLE), List.of(minutes.getText().toString(), minutes.getVisibility()));
    }

    @Test
    public void aDayWithoutDataShowsNothingDoneUntilTodayIsChosenAgain() throws Exception {
        AppStart.launch();
        storeDay(StoredData.today(0), 1400);
        DailyDataActivity daily = openDailyData();
        DailyHealthBinding binding = daily.dailyDataFragment.binding;
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        binding.calendarView.scrollToCalendar(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        AppStart.follow(daily);
        assertTrue(StoredData.texts(daily).toString(), StoredData.texts(daily).containsAll(List.of("0/30", "0/12")));
        assertFalse(binding.thirdImage.isEnabled());
        binding.footerText.performClick();
        AppStart.follow(daily);
        assertTrue(StoredData.texts(daily).toString(), StoredData.texts(daily).containsAll(List.of("30/30", "3/12")));
        assertTrue(binding.thirdImage.isEnabled());
    }

    @Test
    public void theDailySummaryShowsTodaysTotals() throws Exception {
        AppStart.launch();
        storeDay(StoredData.today(0), 1400);
        Activity summary = AppStart.open(DailySummaryActivity.class.getName(), List.of());
        assertEquals(DailySummaryActivity.class, summary.getClass());
        assertTrue(AppStart.visibleTexts(summary).toString(), AppStart.visibleTexts(summary).containsAll(List.of("6000 steps", "30", "3", "300", "2.6")));
    }

    @Test
    public void aSelectedUnhandledReadingIsDeleted() throws Exception {
        Activity main = AppStart.launch();
        ScaleType1Connector.getInstance();
        WeightData_A3 reading = new WeightData_A3();
        reading.setWeight(65.4);
        reading.setBroadcastId("A1B2C3D4E5F6");
        reading.utc = System.currentTimeMillis() / 1000;
        ScaleBindHelper.instance.dataCallback.onReceiveWeightDataA3(reading);
        AppStart.follow(AppStart.follow(main));
        NotHandleDataActivity unhandled = (NotHandleDataActivity) AppStart.open(NotHandleDataActivity.class.getName(), List.of());
        // pulled down, the list shows the reading under its day
        unhandled.notHandleDataBinding.refreshLayout.autoRefresh();
        AppStart.follow(unhandled);
        assertTrue(AppStart.visibleTexts(unhandled).toString(), AppStart.visibleTexts(unhandled).stream().anyMatch(text -> text.startsWith("144.2")));
        unhandled.notHandleDataBinding.weightRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        unhandled.notHandleDataBinding.deleteDataButton.performClick();
        AppStart.follow(unhandled);
        assertEquals(0, unhandled.adapter.getData().size());
        List<Integer> left = new ArrayList<>();
        CommonUtils.queryPendingWeight(20, 0L, (total, items) -> left.add(total));
        AppStart.follow(unhandled);
        assertEquals(List.of(0), left);
    }

    @Test
    public void stepsDayWithNoStepTargetSetShowsTheStepsLeftNotTargetReached() throws Exception {
        // only the exercise target is ever set, on the exercise page: 40 min
        ExerciseDetailActivity exercise = (ExerciseDetailActivity) openRow(binding -> binding.firstLayout);
        ExerciseDayFragment day = (ExerciseDayFragment) exercise.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ExerciseDayFragment).findFirst().get();
        day.binding.hourlyLayout.performClick();
        day.targetPicker.setSelectOptions(3);
        day.targetPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        AppStart.follow(exercise);

        openDailyData().findViewById(R.id.ll_steps_nums).performClick();
        Activity steps = AppStart.follow(null);
        List<String> texts = StoredData.texts(steps);
        // 6000 steps against the 10000 shown: 4000 to go
        assertTrue(texts.toString(), texts.containsAll(List.of("6000", "10000",
                String.format(steps.getString(R.string.weight_tag_message2), "4000", steps.getString(R.string.step_unit)))));
        assertFalse(texts.toString(), texts.contains(steps.getString(R.string.weight_tag_message3)));
    }
}
