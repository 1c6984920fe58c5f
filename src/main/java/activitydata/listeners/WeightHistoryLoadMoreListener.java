/*
 * Loads the next page of weight history when the list is pulled up, and does nothing while a load
 * is running. An empty adapter ends loading and switches load-more off. An adapter holding at
 * least pageIndex items reports no more data. Otherwise it marks the load as running and not
 * initial, then queries pageSize records from activity.timestamp, with the reply going to
 * activity.resultCallback.
 */
package activitydata.listeners;

import com.brirenia.elsadex.activitydata.activity.WeightRecordHistoryActivity;

import app.device.util.CommonUtils;
import app.bluetooth.prompt.CommonUtil;
import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;
import com.brirenia.control.customview.smartrefresh.listener.OnLoadMoreListener;
import androidx.annotation.NonNull;

public class WeightHistoryLoadMoreListener implements OnLoadMoreListener {

    private final WeightRecordHistoryActivity activity;

    public WeightHistoryLoadMoreListener(WeightRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!activity.loading) {
            if (CommonUtil.isEmptyList(activity.adapter.items)) {
                activity.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                activity.binding.refreshLayout.setEnableLoadMore(false);
            } else {
                if (activity.adapter.items.size() >= activity.pageIndex) {
                    activity.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else if (!activity.loading) {
                    activity.initialized = false;
                    activity.loading = true;
                    CommonUtils.queryWeightDetail(activity.accountUid,
                            activity.pageSize,
                            activity.timestamp,
                            activity.resultCallback);
                }
            }
        }
    }
}
