/*
 * Last step of the weight download. Once saving reports back, the server result kept at
 * construction is passed to the callback held by WeightSyncCallback.
 */
package app.account;


import app.callback2.ResultCallback;
import com.brirenia.common.net.response.WeightInfosResult;

public class WeightUploadCallback implements app.callback.ResultCallback {
    public final WeightSyncCallback owner;
    public final WeightInfosResult result;

    public WeightUploadCallback(WeightSyncCallback weightSyncCallback, WeightInfosResult weightInfosResult) {
        this.owner = weightSyncCallback;
        this.result = weightInfosResult;
    }

    @Override
    public void onResult(Object obj) {
        // The Boolean save outcome does not affect the flow, so a false result is still reported
        // through onSuccess.
        Boolean isSuccess = (Boolean) obj;
        ResultCallback resultCallback = this.owner.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(this.result);
        }
    }
}
