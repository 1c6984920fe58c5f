/*
 * Handles the result of assigning a weight record to an account. The result is logged in every
 * case. A non-null WeightingItem is wrapped in a SleepDataHolder and posted on the default
 * EventBus, the chart's current user is set to the selected account's uid, and both this activity
 * and WeightMeasuringActivity are closed. A null result does nothing more.
 */
package activitydata.listeners;

import com.brirenia.elsadex.activitydata.activity.AssignWeightActivity;

import app.data.model.SleepDataHolder;
import app.activity.chart.WeightTabFragment;
import app.control.stack.ActivityStack;
import app.callback.ResultCallback;
import app.bean.weight.WeightingItem;
import app.common.util.LogUtils;

/**
 * 分配体重结果回调
 */

public class AssignWeightResultCallback implements ResultCallback {

    private final AssignWeightActivity activity;

    public AssignWeightResultCallback(AssignWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        WeightingItem slotData = (WeightingItem) data;

        LogUtils.log("assignWeightItemAccount", slotData, false);
        if (slotData != null) {
            SleepDataHolder dataHolder = new SleepDataHolder();
            dataHolder.dataBean = slotData;

            // Requires selectedAccount to be set; AssignWeightSubmitAction checks this before it
            // uploads.
            WeightTabFragment.currentUserId = activity.selectedAccount.uid;

            org.greenrobot.eventbus.EventBus.getDefault().post(dataHolder);
            activity.finish();
            ActivityStack.getInstance().finishActivity("com.brirenia.elsadex.activitydata.activity.WeightMeasuringActivity");
        }
    }
}
