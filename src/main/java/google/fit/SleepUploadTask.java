/*
 * Uploads sleep items to Google Fit as sleep segments, all gathered in one data set and inserted
 * once with the manager's account. Each item's date marks the end of a segment and offsetMinute
 * gives its length, so the interval runs backwards from the date. Nothing is remembered between
 * runs, so submitting the same items again sends them again.
 */
package google.fit;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.OnFailureListener;
import com.hb.devices.po.activity.HbHealthSleepItem;

import app.log.Logger;
import app.rx.action.Callback;
import app.rx.action.ThreadAction;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SleepUploadTask implements Callback {

    public final GoogleFitManager googleFitManager;

    public final Context context;

    public final List items;

    public SleepUploadTask(GoogleFitManager googleFitManager, Context context, List items) {

        this.googleFitManager = googleFitManager;
        this.context = context;
        this.items = items;
    }

    @Override
    public void doAction(ThreadAction worker) {
        if (context == null) {
            return;
        }

        DataSource source = new DataSource.Builder().setAppPackageName(context).setDataType(DataType.TYPE_SLEEP_SEGMENT)
                .setStreamName("streamName").setType(0).build();
        DataSet dataSet = DataSet.create(source);
        if (items != null && items.size() > 0) {
            for (HbHealthSleepItem item : (List<HbHealthSleepItem>) items) {
                // An item is skipped only when both the date is empty and the offset is zero or
                // less. An empty date with a positive offset reaches parseLong, and the
                // NumberFormatException it throws is an IllegalArgumentException, so the catch
                // below drops that item.
                if (TextUtils.isEmpty(item.date) && item.offsetMinute <= 0) {
                    continue;
                }
                try {
                    long endTime = Long.parseLong(item.date) / 1000L;
                    // Maps the device's sleep status to a sleep segment type
                    int segmentType = 1;
                    // Status 1 maps to 1, status 3 maps to 5, and any other status maps to 4.
                    if (item.sleep_status != 1) {
                        segmentType = item.sleep_status == 3 ? 5 : 4;
                    }
                    // Example: a date of 7,200,000 ms with an offset of 30 minutes gives an end of
                    // 7200 s and a segment from 5400 s to 7200 s.
                    dataSet.add(DataPoint.builder(source)
                            .setTimeInterval(endTime - item.offsetMinute * 60, endTime, TimeUnit.SECONDS)
                            .setField(Field.FIELD_SLEEP_SEGMENT_TYPE, segmentType).build());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // Failure is only logged, and the call is not awaited.
            Fitness.getHistoryClient(context, googleFitManager.account).insertData(dataSet)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Logger.logInfoWithTag("HbThirdAuth", "google fit insert failed: " + e.getMessage(), false);
                        }
                    });
        }

        Logger.logInfoWithTag("HbThirdAuth", "google fit 开始提交数据..........", false);
    }

    @Override
    public void complete() {

    }
}
