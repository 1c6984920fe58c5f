package core.app.data.trend;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.brirenia.common.bean.UnitBean;
import com.brirenia.datamining.trend.bean.TrendItemBean;
import com.brirenia.datamining.trend.bean.TrendItemInfoBean;
import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.datamining.trend.bean.UnLockTypeEnum;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.trend.TrendTypeEnum;
import com.hb.scale.db.ScaleDeviceDbHelp;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.health.util.TrainingUtils;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import core.app.data.trend.event.RefreshTrendEvent;
import lib.data.core.manager.AppSettings;

/**
 * Trends, computed from the stored days. Each trend compares the average of its recent days with
 * the average of all its days shown: a trend with 7 days of data is unlocked by week (the last 7
 * of 28 days), with 30 days by month (the last 30 of 90 days). Values: steps, exercise minutes,
 * active hours and calories per day, the best pace of a day in seconds per km or mile, resting
 * heart rate, weight in kg, BMI, body fat in %, and sleep minutes per night.
 */
public class TrendProvider {

    public static final int WEEK_DAYS = 7, WEEK_SPAN = 28, MONTH_DAYS = 30, MONTH_SPAN = 90;
    private static final long DAY = 24L * 3600 * 1000;
    private static final String PREFS = "trend_read";

    /** All trends that hold data, sorted by TrendTypeEnum's order. */
    public static void queryTrendList(boolean refresh, final ResultCallback<List<TrendMainBean>> callback) {
        DeviceHelper.execute(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                final List<TrendMainBean> list = computeTrendList(DeviceDbHelp.getInstance(CommonUtil.appContext),
                        ScaleDeviceDbHelp.getInstance(CommonUtil.appContext), isImperial(), todayStart(), prefs());
                threadAction.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) callback.onResult(list);
                    }
                });
            }
        });
    }

    /** Whether some unlocked trend has not been opened since it was unlocked. */
    public static void requestTrendHot(boolean refresh, final ResultCallback<Boolean> callback) {
        queryTrendList(refresh, new ResultCallback<List<TrendMainBean>>() {
            @Override
            public void onResult(List<TrendMainBean> list) {
                boolean hot = false;
                for (TrendMainBean bean : list) {
                    if (bean.unLockStatus != UnLockTypeEnum.NOT_UNLOCK && bean.hasRead == 0) hot = true;
                }
                if (callback != null) callback.onResult(hot);
            }
        });
    }

    /**
     * One trend with its days; opening it marks it read. demo is the caller's example flag; the
     * trend is computed from the stored days either way.
     */
    public static void loadTrendItem(boolean demo, final TrendTypeEnum type, final ResultCallback<TrendItemBean> callback) {
        DeviceHelper.execute(new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                final TrendItemBean item = computeTrendItem(DeviceDbHelp.getInstance(CommonUtil.appContext),
                        ScaleDeviceDbHelp.getInstance(CommonUtil.appContext), type, todayStart());
                SharedPreferences prefs = prefs();
                boolean changed = false;
                if (item != null && prefs != null && item.mainBean.unLockStatus != UnLockTypeEnum.NOT_UNLOCK
                        && prefs.getInt(String.valueOf(type.getCommand()), 0) < item.mainBean.unLockStatus.getCommand()) {
                    prefs.edit().putInt(String.valueOf(type.getCommand()), item.mainBean.unLockStatus.getCommand()).apply();
                    changed = true;
                }
                if (item != null) item.mainBean.hasRead = 1;
                final boolean posted = changed;
                threadAction.execute(new MainThreadTask() {
                    @Override
                    public void runMainThread() {
                        if (callback != null) callback.onResult(item);
                        if (posted) EventBus.getDefault().post(new RefreshTrendEvent());
                    }
                });
            }
        });
    }

    public static List<TrendMainBean> computeTrendList(DeviceDbHelp db, ScaleDeviceDbHelp scaleDb, boolean imperial, long today, SharedPreferences read) {
        List<TrendMainBean> list = new ArrayList<>();
        for (TrendTypeEnum type : TrendTypeEnum.values()) {
            if (type == TrendTypeEnum.isNull) continue;
            if (imperial && (type == TrendTypeEnum.runPaceKM || type == TrendTypeEnum.walkPaceKM)) continue;
            if (!imperial && (type == TrendTypeEnum.runPaceMI || type == TrendTypeEnum.walkPaceMI)) continue;
            TrendItemBean item = computeTrendItem(db, scaleDb, type, today);
            if (item == null) continue;
            int readStatus = read == null ? 0 : read.getInt(String.valueOf(type.getCommand()), 0);
            item.mainBean.hasRead = item.mainBean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK
                    || readStatus >= item.mainBean.unLockStatus.getCommand() ? 1 : 0;
            list.add(item.mainBean);
        }
        Collections.sort(list);
        return list;
    }

    /** The trend of one type up to the day before today, or null when it has no data. */
    public static TrendItemBean computeTrendItem(DeviceDbHelp db, ScaleDeviceDbHelp scaleDb, TrendTypeEnum type, long today) {
        TreeMap<Long, Float> days = dailyValues(db, scaleDb, type, today - MONTH_SPAN * DAY, today);
        if (days.isEmpty()) return null;
        UnLockTypeEnum status = days.size() >= MONTH_DAYS ? UnLockTypeEnum.MONTH_UNLOCK
                : days.size() >= WEEK_DAYS ? UnLockTypeEnum.WEEK_UNLOCK : UnLockTypeEnum.NOT_UNLOCK;
        int span = status == UnLockTypeEnum.MONTH_UNLOCK ? MONTH_SPAN : WEEK_SPAN;
        int recent = status == UnLockTypeEnum.MONTH_UNLOCK ? MONTH_DAYS : WEEK_DAYS;
        long start = addDays(today, -span);
        long recentStart = addDays(today, -recent);

        TrendItemBean item = new TrendItemBean();
        item.itemList = new ArrayList<>();
        float all = 0, current = 0, max = 0;
        int allCount = 0, currentCount = 0;
        long firstRecent = 0, lastRecent = 0;
        for (int i = 0; i < span; i++) {
            long day = addDays(start, i);
            Float value = days.get(day);
            TrendItemInfoBean info = new TrendItemInfoBean();
            info.startTime = String.valueOf(day);
            info.endTime = String.valueOf(addDays(day, 1) - 1);
            info.isCurrentItem = day >= recentStart;
            if (value != null) {
                info.totalValue = value;
                info.avgValue = value;
                info.effectiveCount = 1;
                all += value;
                allCount++;
                max = Math.max(max, value);
                if (info.isCurrentItem) {
                    current += value;
                    currentCount++;
                    if (firstRecent == 0) firstRecent = day;
                    lastRecent = day;
                }
            }
            item.itemList.add(info);
        }
        if (allCount == 0) return null;

        TrendMainBean main = new TrendMainBean(type);
        main.unLockStatus = status;
        main.avgValue = all / allCount;
        main.currentValue = currentCount == 0 ? 0 : current / currentCount;
        main.maxYearValue = max;
        main.startTime = String.valueOf(start);
        main.updateTime = String.valueOf(today);
        main.realStartTime = firstRecent == 0 ? "" : String.valueOf(firstRecent);
        main.realEndTime = lastRecent == 0 ? "" : String.valueOf(lastRecent);
        main.setUp(main.currentValue > main.avgValue);
        item.mainBean = main;
        return item;
    }

    /** One value per day with data in [from, to): the day's value of the type. */
    public static TreeMap<Long, Float> dailyValues(DeviceDbHelp db, ScaleDeviceDbHelp scaleDb, TrendTypeEnum type, long from, long to) {
        TreeMap<Long, Float> days = new TreeMap<>();
        String column = null;
        switch (type) {
            case steps: column = "total_step_count"; break;
            case execMin: column = "total_activity_time"; break;
            case activeHours: column = "stand_up_count"; break;
            case calories: column = "total_calory"; break;
            case silentHeart: column = "silentHeartRate"; break;
            default: break;
        }
        if (column != null) {
            Cursor cursor = db.query("select date, " + column + " from HbHealthDailyActivity", null);
            try {
                while (cursor.moveToNext()) {
                    putMax(days, from, to, parseMillis(cursor.getString(0)), parseFloat(cursor.getString(1)));
                }
            } finally {
                cursor.close();
            }
        } else if (type == TrendTypeEnum.sleep) {
            Cursor cursor = db.query("select date, sleep_ended_time, total_sleep_minutes from HbHealthSleep", null);
            try {
                while (cursor.moveToNext()) {
                    long millis = parseMillis(cursor.getString(0));
                    if (millis == 0) millis = parseMillis(cursor.getString(1));
                    putMax(days, from, to, millis, cursor.getInt(2));
                }
            } finally {
                cursor.close();
            }
        } else if (type == TrendTypeEnum.weight || type == TrendTypeEnum.bmi || type == TrendTypeEnum.bf) {
            if (scaleDb == null) return days;
            String scaleColumn = type == TrendTypeEnum.weight ? "weight" : type == TrendTypeEnum.bmi ? "bmi" : "pbf";
            Cursor cursor = scaleDb.query("select date, " + scaleColumn + " from HbHealthWeightingItem order by date", null);
            try {
                // The day's last reading counts.
                while (cursor.moveToNext()) {
                    long day = dayStart(parseMillis(cursor.getString(0)));
                    float value = cursor.getFloat(1);
                    if (day >= from && day < to && value > 0) days.put(day, value);
                }
            } finally {
                cursor.close();
            }
        } else {
            boolean run = type == TrendTypeEnum.runPaceKM || type == TrendTypeEnum.runPaceMI;
            boolean mile = type == TrendTypeEnum.runPaceMI || type == TrendTypeEnum.walkPaceMI;
            Cursor cursor = db.query("select date, type, durations, distance from HbHealthTraining", null);
            try {
                // The day's best (lowest) pace counts.
                while (cursor.moveToNext()) {
                    int sport = cursor.getInt(1);
                    if (run ? !TrainingUtils.isRunType(sport) : !TrainingUtils.isWalkType(sport)) continue;
                    int seconds = cursor.getInt(2);
                    int metres = cursor.getInt(3);
                    if (seconds <= 0 || metres <= 0) continue;
                    float pace = seconds * (mile ? 1609.344f : 1000f) / metres;
                    long day = dayStart(parseMillis(cursor.getString(0)));
                    if (day < from || day >= to) continue;
                    Float best = days.get(day);
                    if (best == null || pace < best) days.put(day, pace);
                }
            } finally {
                cursor.close();
            }
        }
        return days;
    }

    private static void putMax(Map<Long, Float> days, long from, long to, long millis, float value) {
        if (millis <= 0 || value <= 0) return;
        long day = dayStart(millis);
        if (day < from || day >= to) return;
        Float old = days.get(day);
        if (old == null || value > old) days.put(day, value);
    }

    private static boolean isImperial() {
        UnitBean unit = AppSettings.getUnitBean();
        return unit != null && unit.distance != 0;
    }

    private static SharedPreferences prefs() {
        Context context = CommonUtil.appContext;
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static long todayStart() {
        return dayStart(System.currentTimeMillis());
    }

    private static long dayStart(long millis) {
        return CommonUtil.startOfDay(new Date(millis)).getTime();
    }

    private static long addDays(long day, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }

    private static float parseFloat(String value) {
        if (value == null) return 0;
        try {
            return Float.parseFloat(value.trim());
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
