/*
 * Reloads weight history from the start when the list is pulled down. If no load is running, the
 * load is marked running and initial and logged. A query for pageSize records from timestamp 0
 * then goes to activity.resultCallback, and load-more is switched off.
 */
package activitydata.listeners;

import com.brirenia.elsadex.activitydata.activity.WeightRecordHistoryActivity;

import app.device.util.CommonUtils;
import app.log.Logger;
import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;
import com.brirenia.control.customview.smartrefresh.listener.OnRefreshListener;
import androidx.annotation.NonNull;

/**
 * 刷新体重记录
 */
public class WeightHistoryRefreshListener implements OnRefreshListener {

    private final WeightRecordHistoryActivity activity;

    public WeightHistoryRefreshListener(WeightRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The reset applies even when a load is already running and no new query is sent.
        activity.timestamp = 0L;
        if (!activity.loading) {
            activity.timestamp = 0L;
            activity.loading = true;
            activity.initialized = true;

            Logger.logInfo(new StringBuilder("收到分配体重给账号的通知000---WeightRecordActivity---- ")
                    .append(activity.accountUid)
                    .append(":::")
                    .append(activity.pageSize)
                    .append("::::")
                    .append(activity.timestamp)
                    .toString(), false);

            CommonUtils.queryWeightDetail(activity.accountUid,
                    activity.pageSize,
                    activity.timestamp,
                    activity.resultCallback);

            activity.binding.refreshLayout.setEnableLoadMore(false);
        }
    }
}
