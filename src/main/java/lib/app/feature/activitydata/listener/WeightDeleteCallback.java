package lib.app.feature.activitydata.listener;

import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;

import app.callback.ResultCallback;
import app.device.util.CommonUtils;

/**
 * After the checked pending records were deleted from the local store, the loading popup closes,
 * the delete button works again and the list is loaded again from the start.
 */
public class WeightDeleteCallback implements ResultCallback {
    public final NotHandleDataActivity activity;

    public WeightDeleteCallback(NotHandleDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        if (activity.loadingPopup != null) {
            activity.loadingPopup.dismiss();
        }
        activity.notHandleDataBinding.deleteDataButton.setEnabled(true);
        activity.notHandleDataBinding.giveAccountButton.setEnabled(false);
        activity.startTime = 0L;
        activity.isLoading = true;
        CommonUtils.queryPendingWeight(activity.pageSize, activity.startTime, activity.dataObserver);
    }
}
