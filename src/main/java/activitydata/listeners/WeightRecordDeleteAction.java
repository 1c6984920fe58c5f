package activitydata.listeners;

import app.callback2.ResultCallback;

import com.brirenia.common.net.request.RequestDeleteWeightListBean;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.WeightRecordActivity;

import app.clockdial.cloud.DeviceHelper;
import app.account.HealthSyncManager;
import app.device.util.CommonUtils;
import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.scale.sync.WeightDatabase;
import app.scale.sync.WeightDetailQueryAction;

/**
 * Deletes the shown record in two stages. A local lookup first decides the flag, then the record
 * is either deleted on the server by wId and then locally, or only locally.
 */
public class WeightRecordDeleteAction extends ThrottledClickListener {

    private final WeightRecordActivity activity;

    public WeightRecordDeleteAction(WeightRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // Stays disabled until a callback enables it again, so repeated taps do not start
        // overlapping deletes.
        activity.binding.deleteButton.setEnabled(false);

        if (activity.loadingPopup != null && activity.loadingPopup.isDismiss()) {
            activity.loadingPopup.show();
        }

        ResultCallback deleteCallback = new ResultCallback() {

            @Override
            public void onFail(int code) {
                if (activity.loadingPopup != null) {
                    activity.loadingPopup.dismiss();
                }
                ToastUtils.show(activity, activity.getString(R.string.netword_not_connected));
                activity.binding.deleteButton.setEnabled(true);

            }

            @Override
            public void onSuccess(Object result) {
                // True sends a server delete for this record's wId. False deletes only the local
                // copy, as WeightRecordDeleteCallback does once the server has deleted it.
                boolean uploadSuccess = (boolean) result;
                if (activity.loadingPopup != null) {
                    activity.loadingPopup.dismiss();
                }

                if (uploadSuccess) {

                    new RequestDeleteWeightListBean();
                    String[] weightIdList = {activity.weightRecord.wId};
                    //接口删除
                    HealthSyncManager.getInstance().deleteWeight(weightIdList, new WeightRecordDeleteCallback(activity));
                } else {
                    new WeightRecordDeleteCallback(activity).onSuccess(null);
                }

            }
        };
        // The local lookup runs through DeviceHelper.execute. WeightDeleteResultCallback turns its
        // result into the boolean that onSuccess above receives.
        String wId = activity.weightRecord.wId;
        WeightDeleteResultCallback resultCallback = new WeightDeleteResultCallback(activity, deleteCallback);
        WeightDatabase weightDatabase = WeightDatabase.getInstance();
        DeviceHelper.execute(WeightDatabase.class, new WeightDetailQueryAction(weightDatabase, wId, resultCallback));
    }
}
