/*
 * Second stage of weight syncing. It receives a count and a weight list from
 * CommonUtils.queryUploadWeightList and, unless the manager is stopped, sends a non-empty batch
 * through updateWeightInfos with a WeightInfosSaveCallback. When there is nothing to send, it
 * clears isUploadWeight.
 */
package app.account;

import com.brirenia.common.net.request.RequestWeightListBean;

import java.util.List;
import java.util.Objects;

import app.bluetooth.prompt.CommonUtil;
import app.callback.IndexedCallback;
import app.account.cache.AccountCache;

public class WeightListUploadCallback implements IndexedCallback {

    public final WeightListAddCallback parent;

    public WeightListUploadCallback(WeightListAddCallback parent) {
        this.parent = parent;
    }

    @Override
    public void accept(int count, Object data) {
        List weights = (List) data;
        if (!this.parent.owner.isStopped) {
            // Unlike the first stage, syncCount is stored before the emptiness check, so a count
            // of 0 is recorded too.
            this.parent.owner.syncCount = count;
            if (count > 0 && !CommonUtil.isEmptyList(weights)) {
                RequestWeightListBean request = this.parent.owner.toWeightListBean(weights);
                WeightInfosSaveCallback saveCallback = new WeightInfosSaveCallback(this, weights);
                Objects.requireNonNull(AccountManager.getInstance());
                // With no cached account or no HTTP client, the request is skipped and
                // isUploadWeight keeps its current value.
                if (AccountCache.accountInfo != null) {
                    if (this.parent.owner.healthDataHttp != null) {
                        this.parent.owner.healthDataHttp.updateWeightInfos(request, saveCallback);
                    }
                }
            } else {
                // Reached for a count of 0 or less, or for a list CommonUtil.isEmptyList treats as
                // empty; this ends the upload pass.
                this.parent.owner.isUploadWeight = false;
            }

        }
    }
}
