package lib.app.feature.activitydata.listener;

import androidx.annotation.NonNull;

import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;
import com.brirenia.control.customview.smartrefresh.listener.OnRefreshListener;
import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;

import app.device.util.CommonUtils;

/**
 * Pull to refresh on the unhandled-data list: the first page of pending weight records is queried
 * again from the start; the result goes to the activity's dataObserver.
 */
public class NotHandleDataRefreshListener implements OnRefreshListener {
    public final NotHandleDataActivity activity;

    public NotHandleDataRefreshListener(NotHandleDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.startTime = 0L;
        if (!activity.isLoading) {
            activity.isLoading = true;
            CommonUtils.queryPendingWeight(activity.pageSize, activity.startTime, activity.dataObserver);
            activity.notHandleDataBinding.refreshLayout.setEnableLoadMore(false);
        }
    }
}
