/*
 * Handles the result of saving a weight record. The delete button is re-enabled in every case. A
 * non-null WeightingItem is posted on the default EventBus in a SleepDataHolder before the
 * activity closes, while a null result leaves the screen open.
 */
package activitydata.listeners;

import com.brirenia.elsadex.activitydata.activity.WeightRecordActivity;

import app.data.model.SleepDataHolder;
import app.callback.ResultCallback;
import app.bean.weight.WeightingItem;

/**
 * 保存体重结果回调
 */
public class WeightRecordSaveCallback implements ResultCallback {

    private final WeightRecordActivity activity;

    public WeightRecordSaveCallback(WeightRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        WeightingItem slotData = (WeightingItem) data;
        activity.binding.deleteButton.setEnabled(true);
        if (slotData != null) {
            SleepDataHolder dataHolder = new SleepDataHolder();
            dataHolder.dataBean = slotData;
            org.greenrobot.eventbus.EventBus.getDefault().post(dataHolder);
            activity.finish();
        }
    }
}
