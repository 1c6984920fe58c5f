/*
 * Handles the server's answer to a weight-list update. On success it gathers the uploaded records'
 * ids through HealthSyncManager.collectWeightIds and passes them to
 * CommonUtils.queryCheckedRecords with a ResultHandler. It also adds the batch size to the
 * manager's uploadWeightCount. Failures and a null list are ignored.
 */
package app.account;

import app.callback2.ResultCallback;

import com.brirenia.common.net.response.WeightInfosAddResult;

import app.device.util.CommonUtils;

import java.util.List;

public class WeightInfosSaveCallback implements ResultCallback {

    public final WeightListUploadCallback owner;

    public final List weights;

    public WeightInfosSaveCallback(WeightListUploadCallback owner, List weights) {
        this.owner = owner;
        this.weights = weights;
    }

    @Override
    public void onSuccess(Object result) {
        WeightInfosAddResult addResult = (WeightInfosAddResult) result;
        List weights = this.weights;
        if (weights != null) {
            CommonUtils.queryCheckedRecords(HealthSyncManager.collectWeightIds(this.owner.parent.owner, weights), new ResultHandler(this));
            // This is the HealthSyncManager reached through owner.parent.owner. Example: a
            // uploadWeightCount of 20 plus a batch of 10 weights becomes 30.
            HealthSyncManager manager = this.owner.parent.owner;
            manager.uploadWeightCount = (manager.uploadWeightCount + this.weights.size());
        }

    }

    @Override
    public void onFail(int errorCode) {
    }
}
