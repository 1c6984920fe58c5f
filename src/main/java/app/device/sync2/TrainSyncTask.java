/*
 * Runs a heart-rate query for a time range on a worker thread, then fills in missing
 * daily-activity dates for the same range. If the fill step reports true, a SyncActionForwarder
 * built from the handle is submitted through DeviceHelper. Through the handle's outer field, the
 * forwarder can reach this task.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

public class TrainSyncTask implements Action {
    public final HealthDataQuery repository; // 持有外部类引用
    public final String startTime;
    public final String endTime;
    public final ResultCallback callback;

    public TrainSyncTask(HealthDataQuery repository, String startTime, String endTime, ResultCallback callback) {
        this.repository = repository;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        // Both calls receive the same range strings. The heart-rate query also gets the
        // ThreadAction and the caller's callback, while the fill step gets only the database
        // helper.
        HealthDataQuery.queryDailyHeartRateRange(repository, startTime, endTime, threadAction, callback);
        DailyActivityQuery.fillMissingDates(repository.getDbHelp(), startTime, endTime, new SyncTaskHandle(this) {
            @Override
            public void onResult(Object data) {
                if ((Boolean) data) {
                    DeviceHelper.submit(new SyncActionForwarder(this));
                }
            }
        });
    }

    /**
     * The fill-in callback of doAction; it keeps the task so that SyncActionForwarder can repeat the
     * heart-rate query.
     */
    public abstract static class SyncTaskHandle implements ResultCallback {
        public final TrainSyncTask outer;

        public SyncTaskHandle(TrainSyncTask outer) {
            this.outer = outer;
        }
    }
}
