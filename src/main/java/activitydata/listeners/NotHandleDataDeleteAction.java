/*
 * Deletes the weight records selected on the unprocessed-data screen. It disables the delete
 * button, then hands the selected items to DeviceHelper.execute for filtering. The filter result
 * reaches filterCallback through NotHandleDataFilterCallback as an array of strings. An empty
 * array removes the selection only locally through NotHandleDataActivity.deleteSelected. A
 * non-empty one shows the loading popup and asks HealthSyncManager to delete those entries, with
 * NotHandleDataDeleteCallback handling the reply.
 */
package activitydata.listeners;

import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;

import app.clockdial.cloud.DeviceHelper;
import app.account.HealthSyncManager;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;
import app.callback.ResultCallback;
import app.bean.weight.WeightingItem;
import app.scale.sync.UnuploadedWeightFilterAction;
import app.scale.sync.WeightQueryTask;
import app.scale.sync.WeightSyncManager;

import java.util.List;

/**
 * 删除未处理的体重数据
 */
public class NotHandleDataDeleteAction extends ThrottledClickListener {

    /**
     * Package-visible so that NotHandleDataDeleteCallback can reach the activity's popup, binding
     * and button.
     */
    final NotHandleDataActivity activity;

    public NotHandleDataDeleteAction(NotHandleDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        if (CommonUtil.isEmptyList(activity.adapter.getSelectedItems())) {
            return;
        }
        // The button stays disabled after a successful delete; NotHandleDataDeleteCallback
        // re-enables it only when the server request fails.
        activity.notHandleDataBinding.deleteDataButton.setEnabled(false);

        ResultCallback<String[]> filterCallback = new ResultCallback<String[]>() {
            @Override
            public void onResult(String[] deleteList) {
                if (deleteList.length == 0) {
                    NotHandleDataActivity.deleteSelected(activity);
                } else {
                    if (activity.loadingPopup != null) {
                        activity.loadingPopup.show();
                    }
                    HealthSyncManager.getInstance().deleteWeight(deleteList,
                            new NotHandleDataDeleteCallback(NotHandleDataDeleteAction.this));
                }
            }
        };
        List<WeightingItem> selectedList = activity.adapter.getSelectedItems();
        NotHandleDataFilterCallback resultCallback = new NotHandleDataFilterCallback(activity, filterCallback);
        WeightSyncManager weightSyncManager = WeightSyncManager.getInstance();
        if (!CommonUtil.isEmptyList(selectedList)) {
            DeviceHelper.execute(WeightQueryTask.class,
                    new UnuploadedWeightFilterAction(weightSyncManager, selectedList, resultCallback));
        }
    }
}
