/*
 * Looks up a single training through getByDateAndMac, with the given start and end strings, on a
 * worker thread. It then passes the repository's converted bean to the callback on the main
 * thread. Without a database helper nothing is queried and the callback is not called.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import com.hb.devices.po.training.HbHealthTraining;

/**
 * Description：根据起始时间查询训练概览
 *
 */

public class TrainingQueryByTimeRange implements Action {
    public final ExcludedTrainingTypes repository ;
    public final String startTime;
    public final String endTime;
    public final ResultCallback callback;

    public TrainingQueryByTimeRange(ExcludedTrainingTypes repository, String startTime, String endTime, ResultCallback callback) {
        this.repository = repository;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction action) {
        if (repository.getDbHelp() == null) {
            return;
        }
        final HbHealthTraining training = repository.getDbHelp().getDeviceHistoryDao().getByDateAndMac(startTime, endTime);
        action.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) {
                    // The conversion runs on the main thread, after the query has finished. A null
                    // callback skips the conversion entirely.
                    callback.onResult(repository.toHealthTrainBean(training));
                }
            }
        });
    }
}
