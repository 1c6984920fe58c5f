/*
 * Deletes the shown weight record. The click disables the button and shows the loading popup, then
 * a background query loads the stored record by its wId. The query result is turned into a yes or
 * no flag: yes first deletes through the sync manager and then deletes locally, while no deletes
 * locally at once. Any failure re-enables the button and shows a network message.
 */
package activitydata.listeners;

import app.callback2.ResultCallback;

import app.account.HealthSyncManager;
import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.clockdial.cloud.DeviceHelper;
import app.device.util.CommonUtils;
import app.log.Logger;
import app.scale.sync.WeightDatabase;
import app.scale.sync.WeightDetailQueryAction;
import com.brirenia.common.net.request.RequestDeleteWeightListBean;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.WeightRecordNewActivity;

public class WeightRecordNewDeleteAction extends ThrottledClickListener {
    public final WeightRecordNewActivity activity;

    public WeightRecordNewDeleteAction(WeightRecordNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        Logger.logInfoWithTag("【Scale】WeightRecord", " 点击删除体重数据 ", true);
        // Disabling the button prevents a second delete while this one runs. Each failure path
        // enables it again.
        activity.binding.deleteDataButton.setEnabled(false);
        // The popup is shown only when it exists and is currently dismissed, so a visible popup is
        // not shown a second time.
        if (activity.loadingPopup != null && activity.loadingPopup.isDismiss()) {
            activity.loadingPopup.show();
        }
        final WeightRecordNewActivity activity1 = activity;
        ResultCallback localTask = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                Boolean success = (Boolean) o;
                // 停止转圈
                BasePopupView loadingPopup = activity1.loadingPopup;
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                if (success) {
                    RequestDeleteWeightListBean bean = new RequestDeleteWeightListBean();
                    // The record's wId is the only id sent. WeightDeleteCallbackForwarder carries
                    // out the local delete after this step succeeds.
                    final String[] deleteIdArray = new String[]{activity1.weightRecord.wId};
                    HealthSyncManager manager = HealthSyncManager.getInstance();
                    manager.deleteWeight(deleteIdArray, new WeightDeleteCallbackForwarder(activity1));
                } else {
                    // When the flag is false, the sync manager is skipped and only the local
                    // record is removed.
                    CommonUtils.deleteWeightRecord(activity1.weightRecord, new WeightRecordDeletedCallback(activity1));
                }
            }

            @Override
            public void onFail(int err) {
                // 停止转圈
                if (activity1.loadingPopup != null) {
                    activity1.loadingPopup.dismiss();
                }
                // 删除失败，提示
                ToastUtils.show(activity1, activity1.getString(R.string.netword_not_connected));
                // Re-enabling here lets the user try again after the failure.
                activity1.binding.deleteDataButton.setEnabled(true);
            }
        };
        final String wId = activity1.weightRecord.wId;
        WeightRecordResultCallback deleteThen = new WeightRecordResultCallback(activity1, localTask);
        WeightDatabase database = WeightDatabase.getInstance();
        // The wId is captured before the query is queued. WeightRecordResultCallback turns the
        // queried row into the flag and passes it to localTask.
        DeviceHelper.execute(WeightDatabase.class, new WeightDetailQueryAction(database, wId, deleteThen));
    }
}
