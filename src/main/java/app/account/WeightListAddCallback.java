/*
 * First stage of weight syncing for a HealthSyncManager. For a positive count with a non-empty
 * list, it sends the batch through addWeightInfos with a WeightInfosAddCallback. Otherwise it
 * queries the upload list and continues in WeightListUploadCallback. Nothing happens once the
 * manager's isStopped is set.
 */
package app.account;

import com.brirenia.common.net.request.RequestWeightListBean;

import java.util.List;
import java.util.Objects;

import app.bluetooth.prompt.CommonUtil;
import app.callback.IndexedCallback;
import app.device.util.CommonUtils;
import app.account.cache.AccountCache;

public class WeightListAddCallback implements IndexedCallback {

    public final HealthSyncManager owner;

    public WeightListAddCallback(HealthSyncManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(int count, Object data) {
        List weights = (List) data;
        if (!this.owner.isStopped) {
            if (count > 0 && !CommonUtil.isEmptyList(weights)) {
                // syncCount is updated only on this branch. The follow-up stage sets it on its own
                // path.
                this.owner.syncCount = count;
                RequestWeightListBean request = this.owner.toWeightListBean(weights);
                WeightInfosAddCallback addCallback = new WeightInfosAddCallback(this, weights);
                // This throws NullPointerException if AccountManager.getInstance() returns null.
                Objects.requireNonNull(AccountManager.getInstance());
                // Without cached account info or an HTTP client, the batch is not sent and no
                // callback follows.
                if (AccountCache.accountInfo != null) {
                    if (this.owner.healthDataHttp != null) {
                        this.owner.healthDataHttp.addWeightInfos(request, addCallback);
                    }
                }
            } else {
                CommonUtils.queryUploadWeightList(2, 0, 10, new WeightListUploadCallback(this));
            }

        }
    }
}
