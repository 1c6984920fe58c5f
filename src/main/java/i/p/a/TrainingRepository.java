package i.p.a;

import com.hb.devices.po.training.HbHealthTraining;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.ExcludedTrainingTypes;
import app.device.sync2.HealthTrainingSaveTask;
import app.device.sync2.TrainingDeleteAction;

/**
 * Stores and removes trainings in the local database, off the main thread.
 */
public class TrainingRepository {
    public static TrainingRepository instance;

    public static synchronized TrainingRepository getInstance() {
        if (instance == null) {
            instance = new TrainingRepository();
        }
        return instance;
    }

    public void saveTraining(HbHealthTraining training) {
        DeviceHelper.execute(new HealthTrainingSaveTask(ExcludedTrainingTypes.getInstance(), new HbHealthTraining[]{training}));
    }

    /** Removes the training with this id; the callback, if any, gets true once it is gone. */
    public void deleteTraining(String trainId, ResultCallback callback) {
        List<String> ids = new ArrayList<>();
        ids.add(trainId);
        DeviceHelper.execute(new TrainingDeleteAction(ExcludedTrainingTypes.getInstance(), ids, callback));
    }
}
