package lib.app.feature.activitydata.listener;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.bean.weight.WeightingItem;
import app.clockdial.cloud.DeviceHelper;
import app.callback.ResultCallback;
import app.data.model.SleepDataHolder;
import app.scale.cache.ScaleDeviceCache;
import app.scale.sync.AssignWeightItemsTask;
import app.scale.sync.WeightQueryTask;
import app.weight.chart.WrappedItemClickListener;

/**
 * The account picked in the member popup receives every checked pending record: the logged-in
 * user's own records get uid "-1", other accounts their uid. Once stored, the list is loaded again
 * from the start and the weight screens are told of the assigned record.
 */
public class MemberSwitchItemClickListener implements WrappedItemClickListener {
    public final NotHandleDataActivity activity;

    public MemberSwitchItemClickListener(NotHandleDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AccountBean account, int position) {
        // -1 is the popup reporting its preselected account after loading, not a pick.
        if (account == null || position < 0) {
            return;
        }
        final List<WeightingItem> selected = activity.adapter.getSelectedItems();
        if (selected.isEmpty()) {
            return;
        }
        for (WeightingItem item : selected) {
            item.uid = account.uid.equals(ScaleDeviceCache.getLoginUserId()) ? "-1" : account.uid;
            DeviceHelper.fillAccountInfo(account, item);
        }
        WeightingItem[] items = selected.toArray(new WeightingItem[0]);
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(Object updated) {
                if (!Boolean.TRUE.equals(updated)) {
                    return;
                }
                SleepDataHolder event = new SleepDataHolder();
                event.dataBean = selected.get(0);
                EventBus.getDefault().post(event);
                activity.startTime = 0L;
                activity.isLoading = true;
                app.device.util.CommonUtils.queryPendingWeight(activity.pageSize, activity.startTime, activity.dataObserver);
            }
        };
        DeviceHelper.execute(WeightQueryTask.class, new AssignWeightItemsTask(WeightQueryTask.getInstance(), items, callback));
    }
}
