/*
 * Handles the server reply that lists weight records. Each non-null WeightInfoResult is copied
 * field by field into a WeightRecord, and the batch is saved through
 * WeightSyncManager.saveWeightRecords. When the save finishes, WeightUploadCallback passes the
 * result on to the stored callback. Failure codes are forwarded unchanged.
 */
package app.account;

import app.scale.sync.WeightSyncManager;
import app.scale.bean.WeightRecord;
import app.callback2.ResultCallback;
import app.bluetooth.prompt.CommonUtil;
import com.brirenia.common.net.response.WeightInfoResult;
import com.brirenia.common.net.response.WeightInfosResult;

import java.util.ArrayList;

public class WeightSyncCallback implements ResultCallback {
    public final HealthSyncManager syncer;
    public final ResultCallback callback;

    public WeightSyncCallback(HealthSyncManager healthSyncManager, ResultCallback resultCallback) {
        this.syncer = healthSyncManager;
        this.callback = resultCallback;
    }

    // Converts the weight records from the server and saves them locally
    @Override
    public void onSuccess(Object res) {
        WeightInfosResult weightInfosResult = (WeightInfosResult) res;
        if (this.syncer == null) throw null;

        ArrayList<WeightRecord> arrayList = new ArrayList<>();
        // A null result or null data leaves the list empty, which leads to the direct callback
        // path below.
        if (!(weightInfosResult == null || weightInfosResult.data == null)) {
            for (WeightInfoResult weightInfoResult : weightInfosResult.data) {
                // Null entries are dropped; for example, 5 entries with 2 nulls give 3 records.
                if (weightInfoResult != null) {
                    WeightRecord weightRecord = new WeightRecord();
                    weightRecord.date = weightInfoResult.date;
                    weightRecord.uid = weightInfoResult.uid;
                    weightRecord.weight = weightInfoResult.weight;
                    // The server field wid maps to the record's wId; the other fields keep their
                    // names.
                    weightRecord.wId = weightInfoResult.wid;
                    weightRecord.bmi = weightInfoResult.bmi;
                    weightRecord.resistivity = weightInfoResult.resistivity;
                    weightRecord.pbf = weightInfoResult.pbf;
                    weightRecord.muscle = weightInfoResult.muscle;
                    weightRecord.basal_metabolism = weightInfoResult.basal_metabolism;
                    weightRecord.ffm = weightInfoResult.ffm;
                    weightRecord.water = weightInfoResult.water;
                    weightRecord.bone = weightInfoResult.bone;
                    weightRecord.protein = weightInfoResult.protein;
                    arrayList.add(weightRecord);
                }
            }
        }

        // The callback carries the raw server result, so the caller gets that same object on both
        // the save path and the empty path.
        WeightUploadCallback weightUploadCallback = new WeightUploadCallback(this, weightInfosResult);
        // With no records, nothing is saved and the callback receives the raw server result directly.
        if (!CommonUtil.isEmptyList(arrayList)) {
            WeightSyncManager.getInstance().saveWeightRecords(arrayList, weightUploadCallback);
        } else if (this.callback != null) {
            this.callback.onSuccess(weightInfosResult);
        }
    }

    @Override
    public void onFail(int i) {
        // Errors bypass saving and reach the callback with the same code.
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFail(i);
        }
    }
}
