package lib.app.feature.activitydata.listener;

import androidx.annotation.NonNull;

import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;
import com.brirenia.control.customview.smartrefresh.listener.OnLoadMoreListener;
import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;

import app.bluetooth.prompt.CommonUtil;
import app.device.util.CommonUtils;

/**
 * Loads the next page of pending weight records, older than the last one shown, until the list
 * holds as many records as the query reported in total (pageIndex).
 */
public class NotHandleDataLoadMoreListener implements OnLoadMoreListener {
    public final NotHandleDataActivity activity;

    public NotHandleDataLoadMoreListener(NotHandleDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (activity.isLoading) {
            return;
        }
        if (CommonUtil.isEmptyList(activity.adapter.records) || activity.adapter.records.size() >= activity.pageIndex) {
            activity.notHandleDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        activity.isLoading = true;
        CommonUtils.queryPendingWeight(activity.pageSize, activity.startTime, activity.dataObserver);
    }
}
