/*
 * Runs on a throttled click that closes the assignment page. It clears the "assign_weight_page"
 * flag in MMKV, hands a lookup of the activity's weightEntity to DeviceHelper.execute, and then
 * finishes the activity. If the lookup returns a stored item, the callback deletes that record
 * through AssignWeightActivity.deleteWeightRecord.
 */
package activitydata.listeners;

import com.brirenia.elsadex.activitydata.activity.AssignWeightActivity;
import com.tencent.mmkv.MMKV;

import app.clockdial.cloud.DeviceHelper;
import app.bluetooth.prompt.ThrottledClickListener;
import app.callback.ResultCallback;
import app.bean.weight.WeightingItem;
import app.scale.sync.FindWeightItemTask;
import app.scale.sync.WeightQueryTask;

/**
 * 关闭分配体重页面
 */
public class AssignWeightConfirmAction extends ThrottledClickListener {


    private final AssignWeightActivity activity;

    public AssignWeightConfirmAction(AssignWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {


        MMKV.defaultMMKV().putBoolean("assign_weight_page", false);

        final WeightingItem bean = activity.weightEntity;

        ResultCallback findCallback = new ResultCallback() {
            @Override
            public void onResult(Object data) {
                WeightingItem weightingItem = (WeightingItem) data;
                // A null result means nothing matched, so no record is deleted.
                if (weightingItem != null) {
                    AssignWeightActivity.deleteWeightRecord(activity, weightingItem);
                }
            }
        };
        WeightQueryTask weightQueryTask = WeightQueryTask.getInstance();
        DeviceHelper.execute(WeightQueryTask.class, new FindWeightItemTask(weightQueryTask, bean, findCallback));

        activity.finish();
    }
}
