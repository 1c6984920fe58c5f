package activitydata.listeners;

import app.callback2.ResultCallback;

import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.ToastUtils;
import app.device.util.CommonUtils;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.WeightRecordActivity;

/**
 * Result of the server delete of the shown weight record: once the server confirms, the local copy
 * is removed and the screen closes; a failure enables the delete button again for a retry.
 */
public class WeightRecordDeleteCallback implements ResultCallback {
    public final WeightRecordActivity activity;

    public WeightRecordDeleteCallback(WeightRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        CommonUtils.deleteWeightRecord(activity.weightRecord, new app.callback.ResultCallback() {
            @Override
            public void onResult(Object deleted) {
                if (activity.loadingPopup != null) {
                    activity.loadingPopup.dismiss();
                }
                if ((WeightingItem) deleted != null) {
                    activity.finish();
                } else {
                    activity.binding.deleteButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onFail(int code) {
        if (activity.loadingPopup != null) {
            activity.loadingPopup.dismiss();
        }
        ToastUtils.show(activity, activity.getString(R.string.netword_not_connected));
        activity.binding.deleteButton.setEnabled(true);
    }
}
