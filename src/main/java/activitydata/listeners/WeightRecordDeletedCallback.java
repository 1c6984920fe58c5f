package activitydata.listeners;

import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.ToastUtils;
import app.callback.ResultCallback;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.WeightRecordNewActivity;

/**
 * Result of removing the shown weight record from the local store: the deleted record closes the
 * screen; null means nothing was deleted and the delete button works again.
 */
public class WeightRecordDeletedCallback implements ResultCallback {
    public final WeightRecordNewActivity activity;

    public WeightRecordDeletedCallback(WeightRecordNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        if (activity.loadingPopup != null) {
            activity.loadingPopup.dismiss();
        }
        if ((WeightingItem) result != null) {
            activity.finish();
        } else {
            ToastUtils.show(activity, activity.getString(R.string.netword_not_connected));
            activity.binding.deleteDataButton.setEnabled(true);
        }
    }
}
