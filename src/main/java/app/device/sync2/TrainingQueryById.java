/*
 * Loads one training by its uuid on a worker thread and posts it to the main thread. There the
 * repository converts it to a bean for the callback. With no database helper the action returns
 * and the callback is not called.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import com.hb.devices.po.training.HbHealthTraining;

/**
 * Description：根据id查询训练详情
 *
 */

public class TrainingQueryById implements Action {
    public final ExcludedTrainingTypes repository;
    public final String trainId;
    public final ResultCallback callback;

    public TrainingQueryById(ExcludedTrainingTypes repository, String trainId, ResultCallback callback) {
        this.repository = repository;
        this.trainId = trainId;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction action) {
        if (repository.getDbHelp() == null) {
            return;
        }
        // Kept in a final local so that the main-thread task can read it. It is handed to
        // toHealthTrainBean exactly as the DAO returned it.
        final HbHealthTraining training = repository.getDbHelp().getDeviceHistoryDao().getByUuid(trainId);
        action.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) {
                    callback.onResult(repository.toHealthTrainBean(training));
                }
            }
        });
    }
}
