/*
 * Ignores the Boolean it receives and calls HealthSyncManager.updateWeight with
 * holder.owner.parent.owner, so true and false results both trigger the weight update.
 */
package app.account;

import app.callback.ResultCallback;

public class ResultHandler implements ResultCallback<Boolean> {

    public final WeightInfosSaveCallback holder;

    public ResultHandler(WeightInfosSaveCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Boolean value) {
        HealthSyncManager.updateWeight(holder.owner.parent.owner);
    }
}
