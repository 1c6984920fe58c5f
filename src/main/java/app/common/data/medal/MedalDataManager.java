package app.common.data.medal;

import android.database.Cursor;

import com.hb.devices.bo.medal.AchievementType;
import com.hb.devices.bo.medal.MedalRecord;
import com.hb.devices.db.DeviceDbHelp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import common.medal.res.helper.AchievementHelper;

/**
 * Works out the medals from the stored days and trainings, by the rules of AchievementType:
 * challenge medals for a day's steps or calories or one run's distance, perfect weeks (every day
 * at the step target), weeks trained in a row, and the number of weeks and days trained.
 */
public class MedalDataManager {

    /** The run types whose distance counts for the distance challenges. */
    private static final int[] RUN_TYPES = {2, 101, 102, 201, 202, 203};

    public static void queryMedalRecords(final ResultCallback<List<MedalRecord>> callback) {
        DeviceHelper.execute(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                final List<MedalRecord> records = computeRecords(DeviceDbHelp.getInstance(CommonUtil.appContext),
                        DeviceSettingsFacade.getTargetStepCount());
                threadAction.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) {
                            callback.onResult(records);
                        }
                    }
                });
            }
        });
    }

    /** The earned medals, the latest earned first. */
    public static void loadMedalRecords(final ResultCallback<List<MedalRecord>> callback) {
        queryMedalRecords(new ResultCallback<List<MedalRecord>>() {
            @Override
            public void onResult(List<MedalRecord> records) {
                List<MedalRecord> earned = new ArrayList<>();
                for (MedalRecord record : records) {
                    if (record.isAchieved == 1) earned.add(record);
                }
                java.util.Collections.sort(earned, new java.util.Comparator<MedalRecord>() {
                    @Override
                    public int compare(MedalRecord a, MedalRecord b) {
                        return b.lastTime.compareTo(a.lastTime);
                    }
                });
                if (callback != null) callback.onResult(earned);
            }
        });
    }

    /** One stored day: its steps and calories (the largest of its devices' rows). */
    public static class Day {
        public int steps;
        public int calories;
        public int trainings;
    }

    public static List<MedalRecord> computeRecords(DeviceDbHelp db, int stepTarget) {
        return computeRecords(db, stepTarget, Long.MAX_VALUE);
    }

    /** The medals as they stood before until: rows dated from until on are left out. */
    public static List<MedalRecord> computeRecords(DeviceDbHelp db, int stepTarget, long until) {
        TreeMap<Long, Day> days = new TreeMap<>();
        Cursor cursor = db.query("select date, total_step_count, total_calory from HbHealthDailyActivity", null);
        try {
            while (cursor.moveToNext()) {
                long millis = parseMillis(cursor.getString(0));
                if (millis >= until) continue;
                Day day = day(days, dayStart(millis));
                day.steps = Math.max(day.steps, cursor.getInt(1));
                day.calories = Math.max(day.calories, cursor.getInt(2));
            }
        } finally {
            cursor.close();
        }
        TreeMap<Long, Integer> longestRun = new TreeMap<>();
        cursor = db.query("select date, type, distance from HbHealthTraining where type not in (-1000, -2000)", null);
        try {
            while (cursor.moveToNext()) {
                long millis = parseMillis(cursor.getString(0));
                if (millis >= until) continue;
                long dayMillis = dayStart(millis);
                day(days, dayMillis).trainings++;
                if (isRun(cursor.getInt(1))) {
                    Integer best = longestRun.get(dayMillis);
                    longestRun.put(dayMillis, Math.max(best == null ? 0 : best, cursor.getInt(2)));
                }
            }
        } finally {
            cursor.close();
        }

        List<MedalRecord> records = new ArrayList<>();
        int[] stepTypes = {AchievementType.CHALLENGE_STEPS_2_TEN_THOUSAND, AchievementType.CHALLENGE_STEPS_3_TEN_THOUSAND, AchievementType.CHALLENGE_STEPS_5_TEN_THOUSAND};
        for (int type : stepTypes) {
            List<Long> hits = new ArrayList<>();
            for (Map.Entry<Long, Day> e : days.entrySet()) {
                if (e.getValue().steps >= AchievementHelper.threshold(type)) hits.add(e.getKey());
            }
            records.add(record(type, hits));
        }
        int[] calorieTypes = {AchievementType.CHALLENGE_CALORIE_1000, AchievementType.CHALLENGE_CALORIE_1500, AchievementType.CHALLENGE_CALORIE_2000, AchievementType.CHALLENGE_CALORIE_3000};
        for (int type : calorieTypes) {
            List<Long> hits = new ArrayList<>();
            for (Map.Entry<Long, Day> e : days.entrySet()) {
                if (e.getValue().calories >= AchievementHelper.threshold(type)) hits.add(e.getKey());
            }
            records.add(record(type, hits));
        }
        int[] distanceTypes = {AchievementType.CHALLENGE_DISTANCE_3, AchievementType.CHALLENGE_DISTANCE_5, AchievementType.CHALLENGE_DISTANCE_7, AchievementType.CHALLENGE_DISTANCE_10, AchievementType.CHALLENGE_DISTANCE_20};
        for (int type : distanceTypes) {
            List<Long> hits = new ArrayList<>();
            for (Map.Entry<Long, Integer> e : longestRun.entrySet()) {
                if (e.getValue() >= AchievementHelper.threshold(type) * 1000) hits.add(e.getKey());
            }
            records.add(record(type, hits));
        }

        // Weeks, by their first day: trained weeks, and perfect weeks (all seven days at the target).
        TreeMap<Long, int[]> weeks = new TreeMap<>();
        List<Long> trainingDays = new ArrayList<>();
        for (Map.Entry<Long, Day> e : days.entrySet()) {
            long week = weekStart(e.getKey());
            int[] w = weeks.get(week);
            if (w == null) weeks.put(week, w = new int[2]);
            if (e.getValue().trainings > 0) {
                w[0]++;
                trainingDays.add(e.getKey());
            }
            if (stepTarget > 0 && e.getValue().steps >= stepTarget) w[1]++;
        }
        List<Long> trainedWeeks = new ArrayList<>();
        List<Long> perfectWeeks = new ArrayList<>();
        for (Map.Entry<Long, int[]> e : weeks.entrySet()) {
            if (e.getValue()[0] > 0) trainedWeeks.add(e.getKey());
            if (e.getValue()[1] >= 7) perfectWeeks.add(e.getKey());
        }
        int[] perfectTypes = {AchievementType.PERFECT_WEEKS_1, AchievementType.PERFECT_WEEKS_2, AchievementType.PERFECT_WEEKS_4};
        for (int type : perfectTypes) records.add(countRecord(type, perfectWeeks));
        int[] continueTypes = {AchievementType.CONTINUE_WEEKS_4, AchievementType.CONTINUE_WEEKS_12, AchievementType.CONTINUE_WEEKS_24, AchievementType.CONTINUE_WEEKS_52};
        for (int type : continueTypes) records.add(streakRecord(type, trainedWeeks));
        int[] trainingWeekTypes = {AchievementType.PERFECT_TRAINING_WEEKS_4, AchievementType.PERFECT_TRAINING_WEEKS_12, AchievementType.PERFECT_TRAINING_WEEKS_24,
                AchievementType.PERFECT_TRAINING_WEEKS_52, AchievementType.PERFECT_TRAINING_WEEKS_104, AchievementType.PERFECT_TRAINING_WEEKS_156,
                AchievementType.PERFECT_TRAINING_WEEKS_260, AchievementType.PERFECT_TRAINING_WEEKS_520};
        for (int type : trainingWeekTypes) records.add(countRecord(type, trainedWeeks));
        int[] trainingDayTypes = {AchievementType.PERFECT_TRAINING_DAYS_100, AchievementType.PERFECT_TRAINING_DAYS_200, AchievementType.PERFECT_TRAINING_DAYS_300,
                AchievementType.PERFECT_TRAINING_DAYS_500, AchievementType.PERFECT_TRAINING_DAYS_1000, AchievementType.PERFECT_TRAINING_DAYS_1500,
                AchievementType.PERFECT_TRAINING_DAYS_3000};
        for (int type : trainingDayTypes) records.add(countRecord(type, trainingDays));
        return records;
    }

    /** Earned on each of the given days; count is how often. */
    private static MedalRecord record(int type, List<Long> hits) {
        MedalRecord record = new MedalRecord();
        record.achievementType = type;
        record.sort = AchievementType.getSort(type);
        record.count = hits.size();
        record.isAchieved = hits.isEmpty() ? 0 : 1;
        record.firstTime = hits.isEmpty() ? "" : format(hits.get(0));
        record.lastTime = hits.isEmpty() ? "" : format(hits.get(hits.size() - 1));
        return record;
    }

    /** Earned once the number of days or weeks reaches the type's threshold, on the one that did. */
    private static MedalRecord countRecord(int type, List<Long> units) {
        int need = AchievementType.getNeedUpgradeCount(type);
        List<Long> hits = new ArrayList<>();
        for (int i = need - 1; i < units.size(); i += need) {
            hits.add(units.get(i));
        }
        return record(type, hits);
    }

    /** Earned when that many weeks follow each other without a gap. */
    private static MedalRecord streakRecord(int type, List<Long> weeks) {
        int need = AchievementType.getNeedUpgradeCount(type);
        List<Long> hits = new ArrayList<>();
        int run = 0;
        long previous = 0;
        for (long week : new TreeSet<>(weeks)) {
            run = previous != 0 && weekStart(previous + 8L * 24 * 3600 * 1000) == week ? run + 1 : 1;
            previous = week;
            if (run == need) {
                hits.add(week);
                run = 0;
            }
        }
        return record(type, hits);
    }

    private static boolean isRun(int type) {
        for (int t : RUN_TYPES) {
            if (t == type) return true;
        }
        return false;
    }

    private static Day day(Map<Long, Day> days, long key) {
        Day day = days.get(key);
        if (day == null) days.put(key, day = new Day());
        return day;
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

    private static long dayStart(long millis) {
        return CommonUtil.startOfDay(new Date(millis)).getTime();
    }

    private static long weekStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeInMillis(dayStart(millis));
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return calendar.getTimeInMillis();
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}
