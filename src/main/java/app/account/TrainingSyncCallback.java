/*
 * First stage of storing downloaded training records. Each server entry is converted through
 * HealthSyncManager.toTrainingBean, and the list is handed to TrainDataManager.saveTrainOverviews.
 * When the save finishes, TrainingUploadCallback reports the original server result to the stored
 * callback. A failure skips saving and forwards its code.
 */
package app.account;

import com.hb.devices.bo.server.SyncTrainDownLoadBean;
import app.device.sync2.TrainDataManager;
import app.callback2.ResultCallback;
import com.brirenia.common.net.response.HealthTrainingListResult;
import com.brirenia.common.net.response.HealthTrainingResult;

import java.util.ArrayList;

public class TrainingSyncCallback implements ResultCallback {
    public final HealthSyncManager syncer;
    public final ResultCallback callback;

    public TrainingSyncCallback(HealthSyncManager healthSyncManager, ResultCallback resultCallback) {
        this.syncer = healthSyncManager;
        this.callback = resultCallback;
    }

    @Override
    public void onSuccess(Object obj) {
        HealthTrainingListResult healthTrainingListResult = (HealthTrainingListResult) obj;
        HealthSyncManager healthSyncManager = this.syncer;
        if (healthSyncManager == null) throw null;
        ArrayList<SyncTrainDownLoadBean> arrayList = new ArrayList<>();
        // A null result or null data gives an empty list, which is still passed to
        // saveTrainOverviews, so the completion path runs even with nothing to save.
        if (!(healthTrainingListResult == null || healthTrainingListResult.data == null)) {
            HealthTrainingResult[] healthTrainingResultArr = healthTrainingListResult.data;
            int length = healthTrainingResultArr.length;
            for (int i = 0; i < length; i++) {
                HealthTrainingResult healthTrainingResult = healthTrainingResultArr[i];
                // Null entries are skipped, so the saved list can be shorter than data; for
                // example, 4 entries with one null save 3.
                if (healthTrainingResult != null) {
                    arrayList.add(healthSyncManager.toTrainingBean(healthTrainingResult));
                }
            }
        }
        TrainDataManager trainDataManager = TrainDataManager.getInstance();
        // The raw server result travels with the save callback, so the outer caller receives it
        // rather than the converted list.
        trainDataManager.saveTrainOverviews(arrayList, new TrainingUploadCallback(this, healthTrainingListResult));

    }

    @Override
    public void onFail(int i) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFail(i);
        }
    }
}
