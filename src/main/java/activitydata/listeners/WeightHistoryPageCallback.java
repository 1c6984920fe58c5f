/*
 * Takes one page of weight history: a total count and a list of records. It stores the total as
 * the page index and the last record's date as the activity timestamp. A refresh replaces the
 * adapter's sectioned rows and raw items, while a load-more appends to both. It then sets the
 * refresh layout's load-more state from the raw item count compared with the total.
 */
package activitydata.listeners;

import activitydata.adapter.WeightDayAdapter;
import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.callback.IndexedCallback;
import app.log.Logger;
import app.model.item.SectionItem;
import app.util.AppUtils;
import com.brirenia.elsadex.activitydata.activity.WeightRecordHistoryActivity;

import java.util.List;

public class WeightHistoryPageCallback implements IndexedCallback {
    public final WeightRecordHistoryActivity activity;

    public WeightHistoryPageCallback(WeightRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(int total, Object payload) {
        // The payload is cast unchecked, so the caller must pass a list of weighting items or
        // null.
        List<WeightingItem> result = (List<WeightingItem>) payload;
        Logger.logInfoWithTag("WeightRecordHistoryActivity", "refresh onResult totalCount:" + total + ":::" + activity.timestamp + ":::" + activity.initialized, false);
        // The total count argument is stored directly as the page index.
        activity.pageIndex = total;
        Logger.logInfoWithTag("WeightRecordHistoryActivity", "onHealthRefresh update list,list size:" + (result == null ? 0 : result.size()), false);
        activity.loading = false;
        List<SectionItem> list = null;
        // A null or empty page leaves the built list null and the timestamp unchanged.
        if (result != null && result.size() > 0) {
            try {
                Logger.logInfoWithTag("WeightRecordHistoryActivity2222", "result.get(result.size() - 1).date:" + result.get(0).date, false);
                // The last record's date becomes the activity timestamp. If the date cannot be
                // parsed, the timestamp falls back to 0.
                activity.timestamp = AppUtils.parseLong(result.get(result.size() - 1).date);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                activity.timestamp = 0;
            }
            // Builds the sectioned rows, which can include headers, so the list size can differ
            // from the record count. The raw records are kept separately in adapter.items.
            list = CommonUtil.buildWeightRecordList(result);
            Logger.logInfoWithTag("WeightRecordHistoryActivity33333", "BuildDataUtils.buildWeightRecordList:" + result.size() + ":::" + list.size(), false);
            Logger.logInfoWithTag("WeightRecordHistoryActivity33334", "BuildDataUtils.buildWeightRecordList:" + result.get(result.size() - 1).date + ":::", false);
        }
        // a refresh replaces the shown records, otherwise the page is appended
        if (activity.initialized) {
            activity.adapter.setNewData(list);
            WeightDayAdapter adapter = activity.adapter;
            // Raw items are cleared and refilled so that they match the sectioned data just set.
            adapter.items.clear();
            if (!CommonUtil.isEmpty(result)) {
                adapter.items.addAll(result);
            }
            activity.binding.refreshLayout.finishRefresh();
        } else {
            if (list != null) {
                // With an empty page, nothing is appended, but finishLoadMore still ends the
                // loading indicator.
                activity.adapter.getData().addAll(list);
            }
            WeightDayAdapter adapter = activity.adapter;
            if (!CommonUtil.isEmpty(result)) {
                adapter.items.addAll(result);
            }
            activity.adapter.notifyDataSetChanged();
            activity.binding.refreshLayout.finishLoadMore();
        }
        // Load-more is turned off while there are no records and turned back on, with the no-more
        // flag reset, once there are some.
        if (activity.adapter.items.size() == 0) {
            activity.binding.refreshLayout.setEnableLoadMore(false);
        } else {
            activity.binding.refreshLayout.setEnableLoadMore(true);
            activity.binding.refreshLayout.setNoMoreData(false);
        }
        // For example, with a total of 25, a count of 20 keeps load-more open, while 25 marks that
        // there is no more data.
        if (activity.adapter.items.size() >= total) {
            activity.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
