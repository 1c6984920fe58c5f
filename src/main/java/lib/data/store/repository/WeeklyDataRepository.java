package lib.data.store.repository;

import android.database.Cursor;

import com.hb.devices.bo.weeklyreport.WeeklyReportBean;
import com.hb.devices.bo.weeklyreport.WeeklyReportTotalBean;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.scale.db.ScaleDeviceDbHelp;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import lib.common.base.event.WeeklyDataEvent;

/**
 * The weekly report, computed from the stored days: the report week is the last whole week
 * (Monday to Sunday) before the current one, compared with the week before it. Days, sleep and
 * trainings come from the device database, weights from the scale database.
 */
public class WeeklyDataRepository {

    private static final long DAY = 24L * 3600 * 1000;

    /** The last computed report; checkWeeklyReport(false, ..) answers from it. */
    private static WeeklyReportTotalBean lastReport;

    /** Computes the report in the background and hands it over on the main thread. */
    public static void fetchWeeklyReport(final ResultCallback<WeeklyReportTotalBean> callback) {
        DeviceHelper.execute(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                final WeeklyReportTotalBean report = computeReport(reportWeekStart(System.currentTimeMillis()));
                lastReport = report;
                threadAction.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        EventBus.getDefault().post(new WeeklyDataEvent(hasData(report)));
                        if (callback != null) {
                            callback.onResult(report);
                        }
                    }
                });
            }
        });
    }

    /**
     * Answers whether the report week holds any data. With recalculate, or before any report was
     * computed, the report is computed again first.
     */
    public static void checkWeeklyReport(boolean recalculate, final ResultCallback<Boolean> callback) {
        final WeeklyReportTotalBean cached = lastReport;
        if (!recalculate && cached != null) {
            if (callback != null) callback.onResult(hasData(cached));
            return;
        }
        fetchWeeklyReport(new ResultCallback<WeeklyReportTotalBean>() {
            @Override
            public void onResult(WeeklyReportTotalBean report) {
                if (callback != null) callback.onResult(hasData(report));
            }
        });
    }

    public static boolean hasData(WeeklyReportTotalBean report) {
        if (report == null || report.weeklyReportBeanList == null) return false;
        for (WeeklyReportBean day : report.weeklyReportBeanList) {
            if (day.totalSteps > 0 || day.totalTrainingCount > 0 || day.hasSleep || day.avgWeight > 0) return true;
        }
        return false;
    }

    /** The Monday 00:00 of the week before the one holding now. */
    public static long reportWeekStart(long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(CommonUtil.startOfDay(new Date(now)));
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        return calendar.getTimeInMillis();
    }

    public static WeeklyReportTotalBean computeReport(long weekStart) {
        DeviceDbHelp db = DeviceDbHelp.getInstance(CommonUtil.appContext);
        ScaleDeviceDbHelp scaleDb = ScaleDeviceDbHelp.getInstance(CommonUtil.appContext);
        return computeReport(db, scaleDb, DeviceSettingsFacade.getTargetStepCount(), weekStart);
    }

    public static WeeklyReportTotalBean computeReport(DeviceDbHelp db, ScaleDeviceDbHelp scaleDb, int stepTarget, long weekStart) {
        long previousStart = addDays(weekStart, -7);
        List<WeeklyReportBean> days = new ArrayList<>();
        List<WeeklyReportBean> previousDays = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(newDay(addDays(weekStart, i)));
            previousDays.add(newDay(addDays(previousStart, i)));
        }
        Cursor cursor = db.query("select date, total_step_count, total_distance, total_calory, total_activity_time, stand_up_count, silentHeartRate from HbHealthDailyActivity", null);
        try {
            while (cursor.moveToNext()) {
                WeeklyReportBean day = find(days, previousDays, parseMillis(cursor.getString(0)));
                if (day == null) continue;
                day.totalSteps = Math.max(day.totalSteps, cursor.getInt(1));
                day.totalDistance = Math.max(day.totalDistance, cursor.getInt(2));
                day.totalCalories = Math.max(day.totalCalories, cursor.getInt(3));
                day.totalTrainMins = Math.max(day.totalTrainMins, cursor.getInt(4));
                day.totalActiveHours = Math.max(day.totalActiveHours, cursor.getInt(5));
                if (parseInt(cursor.getString(6)) > 0) day.restingHeart = cursor.getString(6).trim();
            }
        } finally {
            cursor.close();
        }
        int[] trainingCalories = new int[2];
        cursor = db.query("select date, durations, calories from HbHealthTraining where type not in (-1000, -2000)", null);
        try {
            while (cursor.moveToNext()) {
                long millis = parseMillis(cursor.getString(0));
                WeeklyReportBean day = find(days, previousDays, millis);
                if (day == null) continue;
                day.totalTrainingCount++;
                day.totalTrainingDuration += cursor.getInt(1);
                trainingCalories[days.contains(day) ? 0 : 1] += cursor.getInt(2);
            }
        } finally {
            cursor.close();
        }
        cursor = db.query("select date, sleep_ended_time, total_sleep_minutes from HbHealthSleep", null);
        try {
            while (cursor.moveToNext()) {
                long millis = parseMillis(cursor.getString(0));
                if (millis == 0) millis = parseMillis(cursor.getString(1));
                WeeklyReportBean day = find(days, previousDays, millis);
                if (day != null && cursor.getInt(2) > 0) day.hasSleep = true;
            }
        } finally {
            cursor.close();
        }
        double[] weightSum = new double[2];
        int[] weightCount = new int[2];
        double[] dayWeightSum = new double[14];
        int[] dayWeightCount = new int[14];
        if (scaleDb != null) {
            cursor = scaleDb.query("select date, weight from HbHealthWeightingItem", null);
            try {
                while (cursor.moveToNext()) {
                    WeeklyReportBean day = find(days, previousDays, parseMillis(cursor.getString(0)));
                    if (day == null || cursor.getDouble(1) <= 0) continue;
                    int week = days.contains(day) ? 0 : 1;
                    weightSum[week] += cursor.getDouble(1);
                    weightCount[week]++;
                    int index = week == 0 ? days.indexOf(day) : 7 + previousDays.indexOf(day);
                    dayWeightSum[index] += cursor.getDouble(1);
                    dayWeightCount[index]++;
                    day.avgWeight = (int) Math.round(dayWeightSum[index] / dayWeightCount[index]);
                }
            } finally {
                cursor.close();
            }
        }
        for (WeeklyReportBean day : days) day.hasAchieveTarget = stepTarget > 0 && day.totalSteps >= stepTarget;
        for (WeeklyReportBean day : previousDays) day.hasAchieveTarget = stepTarget > 0 && day.totalSteps >= stepTarget;

        WeeklyReportTotalBean report = new WeeklyReportTotalBean();
        Week current = new Week(days);
        Week previous = new Week(previousDays);
        report.weeklyReportBeanList = days;
        report.totalTrainingCountWeekly = current.trainingCount;
        report.totalTrainingDuration = current.trainingDuration;
        report.totalTrainingDurationWeekly = current.trainingDuration;
        report.totalTrainingCalorieWeekly = trainingCalories[0];
        report.avgStep = current.avgStep;
        report.avgDistance = current.avgDistance;
        report.avgCalorie = current.avgCalorie;
        report.avgTrainMins = current.avgTrainMins;
        report.avgActiveHours = current.avgActiveHours;
        report.avgRestingHeart = current.avgRestingHeart;
        report.achieveTargetDays = current.achieveTargetDays;
        report.hasSleepDays = current.hasSleepDays;
        report.diffSteps2LastWeek = current.avgStep - previous.avgStep;
        report.diffTrainMins2LastWeek = current.avgTrainMins - previous.avgTrainMins;
        report.diffActiveHours2LastWeek = current.avgActiveHours - previous.avgActiveHours;
        report.diffDistance2LastWeek = current.avgDistance - previous.avgDistance;
        report.diffCalorie2LastWeek = current.avgCalorie - previous.avgCalorie;
        report.diffTrainingCount2LastWeek = current.trainingCount - previous.trainingCount;
        report.diffTrainingDuration2LastWeek = current.trainingDuration - previous.trainingDuration;
        report.diffTrainingCalorie2LastWeek = trainingCalories[0] - trainingCalories[1];
        report.diffRestingHeart2LastWeek = current.avgRestingHeart == 0 || previous.avgRestingHeart == 0
                ? 0 : current.avgRestingHeart - previous.avgRestingHeart;
        report.diffAchieveTargetDays2LastWeek = current.achieveTargetDays - previous.achieveTargetDays;
        report.diffHasSleepDays2LastWeek = current.hasSleepDays - previous.hasSleepDays;
        report.lastWeekWeight = weightCount[0] == 0 ? 0 : weightSum[0] / weightCount[0];
        report.diffWeight2LastWeek = weightCount[0] == 0 || weightCount[1] == 0
                ? 0 : report.lastWeekWeight - weightSum[1] / weightCount[1];
        return report;
    }

    /** One week's sums and averages; averages are over the days that hold a value. */
    private static class Week {
        int trainingCount, trainingDuration, achieveTargetDays, hasSleepDays;
        float avgStep, avgDistance, avgCalorie, avgTrainMins, avgActiveHours, avgRestingHeart;

        Week(List<WeeklyReportBean> days) {
            int activeDays = 0, heartDays = 0;
            float steps = 0, distance = 0, calories = 0, trainMins = 0, activeHours = 0, heart = 0;
            for (WeeklyReportBean day : days) {
                trainingCount += day.totalTrainingCount;
                trainingDuration += day.totalTrainingDuration;
                if (day.hasAchieveTarget) achieveTargetDays++;
                if (day.hasSleep) hasSleepDays++;
                if (day.totalSteps > 0 || day.totalCalories > 0 || day.totalTrainMins > 0) {
                    activeDays++;
                    steps += day.totalSteps;
                    distance += day.totalDistance;
                    calories += day.totalCalories;
                    trainMins += day.totalTrainMins;
                    activeHours += day.totalActiveHours;
                }
                int resting = parseInt(day.restingHeart);
                if (resting > 0) {
                    heartDays++;
                    heart += resting;
                }
            }
            if (activeDays > 0) {
                avgStep = steps / activeDays;
                avgDistance = distance / activeDays;
                avgCalorie = calories / activeDays;
                avgTrainMins = trainMins / activeDays;
                avgActiveHours = activeHours / activeDays;
            }
            avgRestingHeart = heartDays == 0 ? 0 : heart / heartDays;
        }
    }

    private static WeeklyReportBean newDay(long date) {
        WeeklyReportBean bean = new WeeklyReportBean();
        bean.date = date;
        return bean;
    }

    private static WeeklyReportBean find(List<WeeklyReportBean> days, List<WeeklyReportBean> previousDays, long millis) {
        if (millis <= 0) return null;
        for (List<WeeklyReportBean> list : new List[]{days, previousDays}) {
            for (WeeklyReportBean day : list) {
                if (millis >= day.date && millis < addDays(day.date, 1)) return day;
            }
        }
        return null;
    }

    private static long addDays(long dayStart, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayStart);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }

    private static int parseInt(String value) {
        if (value == null) return 0;
        try {
            return (int) Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parseMillis(String date) {
        if (date == null) return 0;
        try {
            return Long.parseLong(date.trim());
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
            } catch (Exception ignored) {
                return 0;
            }
        }
    }
}
