/*
 * Loads one training by its id from three sources: the history record, its download-status row and
 * the count of its detail items. It merges them into a HealthTrainItemBean through
 * ExcludedTrainingTypes.toItemBean and returns that bean to the callback on the main thread.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import com.hb.devices.bo.HealthTrainItemBean;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.training.HbTrainDownLoad;

public class TrainDetailQuery implements Action {

    public final ExcludedTrainingTypes trainingDatabase;
    public final String trainId;
    public final ResultCallback callback;

    /**
     * The queue uid passed in is used directly as the training id for every lookup below.
     */
    public TrainDetailQuery(ExcludedTrainingTypes trainingDatabase, String queueUid, ResultCallback callback) {
        this.trainingDatabase = trainingDatabase;
        this.trainId =  queueUid;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction action) {
        // Without a database helper nothing is queried and the callback is never invoked, so a
        // caller waiting on it gets no reply.
        if(trainingDatabase.getDbHelp()!=null){
            HbHealthTraining training = trainingDatabase.getDbHelp()
                    .deviceHistoryDao().getByUuid(trainId);

            HbTrainDownLoad download = trainingDatabase.getDbHelp()
                    .trainDownloadDao().findByTId(trainId);
            int countByTid = trainingDatabase.getDbHelp().healthTrainingSource().countByTid(trainId);
            // The training or download lookups may find nothing, and toItemBean receives them as
            // they are.
            final HealthTrainItemBean itemBean = ExcludedTrainingTypes.toItemBean(trainingDatabase, training, download, countByTid);
            Logger.log("根据训练id查询训练详情 --- 返回 ---> ", itemBean, false);
            action.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if(callback!=null){
                        callback.onResult(itemBean);
                    }
                }
            });
        }
    }
}
