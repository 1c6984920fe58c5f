/*
 * Uploads hourly activity items to the Google Fit history as step, distance and calorie deltas,
 * sending only what was added since the previous upload of the same hour. Progress is kept in two
 * places: the manager's in-memory recordsByTime map, keyed by an hour's start in seconds, and MMKV
 * keys holding the end time and totals of the latest upload. The MMKV values are used only when
 * the map has no entry for the hour. Each run fills three data sets item by item and then issues
 * one insertData call per set with the manager's account, logging any failures.
 */
package google.fit;

import android.content.Context;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.OnFailureListener;
import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import com.tencent.mmkv.MMKV;

import app.bluetooth.prompt.CommonUtil;
import app.log.Logger;
import app.rx.action.Callback;
import app.rx.action.ThreadAction;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DailyActivityUploadTask implements Callback {

    public final GoogleFitManager googleFitManager;

    public final Context context;

    public final List items;

    public DailyActivityUploadTask(GoogleFitManager googleFitManager, Context context, List items) {
        this.googleFitManager = googleFitManager;
        this.context = context;
        this.items = items;
    }

    @Override
    public void doAction(ThreadAction worker) {
        // Without a context the task returns before building anything, so not even the final log
        // line runs.
        if (context == null) {
            return;
        }

        // Each source is this app's raw stream for one data type; data points are later created
        // from the matching set.
        DataSource stepSource = new DataSource.Builder().setAppPackageName(context)
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA).setStreamName("streamName").setType(0).build();
        DataSource distanceSource = new DataSource.Builder().setAppPackageName(context)
                .setDataType(DataType.TYPE_DISTANCE_DELTA).setStreamName("streamName").setType(0).build();
        DataSource caloriesSource = new DataSource.Builder().setAppPackageName(context)
                .setDataType(DataType.TYPE_CALORIES_EXPENDED).setStreamName("streamName").setType(0).build();
        DataSource heartRateSource = new DataSource.Builder().setAppPackageName(context)
                .setDataType(DataType.TYPE_HEART_RATE_BPM).setStreamName("streamName").setType(0).build();
        DataSet stepSet = DataSet.create(stepSource);
        DataSet distanceSet = DataSet.create(distanceSource);
        DataSet caloriesSet = DataSet.create(caloriesSource);
        DataSet.create(heartRateSource);
        // A null or empty list inserts nothing; only the log line below runs.
        if (items != null && items.size() > 0) {
            // Read once before the loop; writes to MMKV during the loop do not refresh these
            // locals, so every item compares against the state from before this run.
            long lastUpdateTime = MMKV.defaultMMKV().getLong("hb_gfit_last_update_time", 0L);
            int lastUpdateSteps = MMKV.defaultMMKV().getInt("hb_gfit_last_update_step", 0);
            int lastUpdateCalories = MMKV.defaultMMKV().getInt("hb_gfit_last_update_calories", 0);
            int lastUpdateDistance = MMKV.defaultMMKV().getInt("hb_gfit_last_update_distance", 0);
            for (HbHealthDailyActivityItem item : (List<HbHealthDailyActivityItem>) items) {
                // Items with nothing to report are skipped and leave both stores untouched.
                if (item.calory <= 0 && item.distance <= 0 && item.step_count <= 0) {
                    continue;
                }
                try {
                    // Each item covers one hour, ending no later than a minute ago
                    long startTime = Long.parseLong(item.date) / 1000L;
                    // item.date is in milliseconds and becomes seconds here. Example: an hour
                    // starting at 10:30 while it is 10:50 gets its end clamped to 10:49.
                    long endTime = startTime + 3600;
                    long latestEnd = System.currentTimeMillis() / 1000L - 60L;
                    if (endTime > latestEnd) {
                        endTime = latestEnd;
                    }
                    // If the item starts within the last minute or later, the clamp puts the end
                    // before the start, and a fixed 600-second interval is used instead: start
                    // 1000 with latestEnd 990 gives end 1600.
                    if (endTime < startTime) {
                        endTime = startTime + 600;
                    }

                    // Whether the last saved upload lies in the same hour of the same day
                    boolean sameHourAsLastUpdate = false;
                    if (lastUpdateTime > 0L) {
                        long startMillis = startTime * 1000L;
                        // One second is subtracted because a saved end falls on the next hour's
                        // boundary. An upload that ended at exactly 11:00:00 is compared as
                        // 10:59:59, so it counts as the 10 o'clock hour.
                        long lastUpdateMillis = (lastUpdateTime - 1L) * 1000L;
                        if (CommonUtil.isSameDay(startMillis, lastUpdateMillis)) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(startMillis);
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            calendar.setTimeInMillis(lastUpdateMillis);
                            sameHourAsLastUpdate = hour == calendar.get(Calendar.HOUR_OF_DAY);
                        }
                    }

                    // Only the part added since the previous upload of this hour is sent
                    int calories = item.calory;
                    int steps = item.step_count;
                    int distance = item.distance;
                    long uploadStart;
                    GoogleFitManager.CachedActivityRecord record;
                    // The in-memory record wins over the MMKV totals. Example: the map holds 500
                    // steps ending at lastTime and the item now reports 800, so 300 steps are sent
                    // from lastTime + 1 to endTime.
                    if (!googleFitManager.recordsByTime.containsKey(startTime)) {
                        if (sameHourAsLastUpdate) {
                            // The stored end plus one second becomes the interval start, and the
                            // stored totals are subtracted from this item's totals.
                            uploadStart = lastUpdateTime + 1L;
                            calories -= lastUpdateCalories;
                            steps -= lastUpdateSteps;
                            distance -= lastUpdateDistance;
                        } else {
                            uploadStart = startTime;
                        }
                        record = null;
                    } else {
                        record = googleFitManager.recordsByTime.get(startTime);
                        // A null entry is treated as though this hour had no earlier upload.
                        if (record == null) {
                            uploadStart = startTime;
                        } else {
                            uploadStart = record.lastTime + 1L;
                            calories -= record.calories;
                            steps -= record.steps;
                            distance -= record.distance;
                        }
                    }
                    if (record == null) {
                        record = googleFitManager.new CachedActivityRecord();
                    }
                    // The record keeps full totals, not the deltas being sent, so the next run
                    // again subtracts a total from a total.
                    record.distance = item.distance;
                    record.calories = item.calory;
                    record.steps = item.step_count;
                    record.lastTime = endTime;
                    googleFitManager.recordsByTime.put(startTime, record);

                    // Saved only when the new end is later than the stored one, so items handled
                    // out of order never move it back. The saved values are totals.
                    if (endTime > MMKV.defaultMMKV().getLong("hb_gfit_last_update_time", 0L)) {
                        MMKV.defaultMMKV().putLong("hb_gfit_last_update_time", endTime);
                        MMKV.defaultMMKV().putInt("hb_gfit_last_update_step", item.step_count);
                        MMKV.defaultMMKV().putInt("hb_gfit_last_update_calories", item.calory);
                        MMKV.defaultMMKV().putInt("hb_gfit_last_update_distance", item.distance);
                    }

                    // Whether a metric is sent depends on the item's total being positive, while
                    // the value sent is the delta. An IllegalArgumentException while building or
                    // adding the point is printed, and only that metric is dropped for this item.
                    if (item.calory > 0) {
                        try {
                            DataPoint point = caloriesSet.createDataPoint()
                                    .setTimeInterval(uploadStart, endTime, TimeUnit.SECONDS)
                                    .setFloatValues((float) calories);
                            caloriesSet.add(point);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    if (item.distance > 0) {
                        try {
                            distanceSet.add(distanceSet.createDataPoint()
                                    .setTimeInterval(uploadStart, endTime, TimeUnit.SECONDS)
                                    .setFloatValues((float) distance));
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    if (item.step_count > 0) {
                        try {
                            // Steps go in as int values, while calories and distance above go in
                            // as floats.
                            stepSet.add(stepSet.createDataPoint()
                                    .setTimeInterval(uploadStart, endTime, TimeUnit.SECONDS)
                                    .setIntValues(steps));
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (NumberFormatException e) {
                    // An unparseable date skips the item before either store has been written,
                    // because parsing is the first step in the try block.
                    e.printStackTrace();
                }
            }
            // One listener is shared by the three inserts and only logs the message; no success
            // handling exists.
            OnFailureListener onFailure = new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Logger.logInfoWithTag("HbThirdAuth", "google fit insert failed: " + e.getMessage(), false);
                }
            };
            // The three inserts are independent Tasks, so one failing does not stop the others.
            // None is awaited, so doAction returns before they finish.
            Fitness.getHistoryClient(context, googleFitManager.account).insertData(stepSet).addOnFailureListener(onFailure);
            Fitness.getHistoryClient(context, googleFitManager.account).insertData(distanceSet).addOnFailureListener(onFailure);
            Fitness.getHistoryClient(context, googleFitManager.account).insertData(caloriesSet).addOnFailureListener(onFailure);
        }

        // Logged whether or not any data was submitted.
        Logger.logInfoWithTag("HbThirdAuth", "google fit 开始提交数据..........", false);
    }

    @Override
    public void complete() {

    }

}
