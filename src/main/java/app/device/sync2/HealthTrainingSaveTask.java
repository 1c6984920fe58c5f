/*
 * Inserts the whole training array through the device history DAO when a database helper is
 * available. If getDbHelp() returns null, nothing is written and the caller gets no signal.
 */
package app.device.sync2;

import app.rx.action.Action;
import app.rx.action.ThreadAction;
import com.hb.devices.po.training.HbHealthTraining;

/**
 * 保存一组训练记录的异步任务
 **/
public class HealthTrainingSaveTask implements Action {

    public final ExcludedTrainingTypes trainingDatabase;
    public final HbHealthTraining[] trainings;

    public HealthTrainingSaveTask(ExcludedTrainingTypes trainingDatabase, HbHealthTraining[] trainings) {
        this.trainingDatabase = trainingDatabase;
        this.trainings = trainings;
    }

    @Override
    public void doAction(ThreadAction action) {
        if(trainingDatabase.getDbHelp()!=null){
            trainingDatabase.getDbHelp().deviceHistoryDao().insert(trainings);
        }
    }
}
