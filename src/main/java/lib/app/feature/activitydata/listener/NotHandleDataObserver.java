package lib.app.feature.activitydata.listener;

import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;

import java.util.List;

import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.IndexedCallback;
import app.model.item.SectionItem;

/**
 * Receives a page of pending weight records and the total count. A page asked for from the start
 * (startTime 0) replaces the list, a later page is appended; startTime moves to the last record's
 * date so the next page continues after it.
 */
public class NotHandleDataObserver implements IndexedCallback<List<WeightingItem>> {
    public final NotHandleDataActivity activity;

    public NotHandleDataObserver(NotHandleDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(int total, List<WeightingItem> result) {
        boolean firstPage = activity.startTime == 0L;
        activity.isLoading = false;
        activity.pageIndex = total;
        List<SectionItem> sections = CommonUtil.groupRecordsByDate(result);
        if (!CommonUtil.isEmptyList(result)) {
            activity.startTime = StringUtils.toLong(result.get(result.size() - 1).date);
        }
        if (firstPage) {
            activity.adapter.records.clear();
            activity.adapter.setNewData(sections);
            activity.notHandleDataBinding.refreshLayout.finishRefresh();
        } else {
            activity.adapter.getData().addAll(sections);
            activity.adapter.notifyDataSetChanged();
            activity.notHandleDataBinding.refreshLayout.finishLoadMore();
        }
        if (!CommonUtil.isEmptyList(result)) {
            activity.adapter.records.addAll(result);
        }
        activity.notHandleDataBinding.refreshLayout.setEnableLoadMore(!activity.adapter.records.isEmpty());
        if (activity.adapter.records.size() >= total) {
            activity.notHandleDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        activity.notHandleDataBinding.giveAccountButton.setEnabled(!CommonUtil.isEmptyList(activity.adapter.getSelectedItems()));
    }
}
