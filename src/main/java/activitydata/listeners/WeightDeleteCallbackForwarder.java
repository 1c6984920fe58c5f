/*
 * Handles the outcome of the sync manager's weight deletion. On success it goes on to delete the
 * record locally; on failure it logs, stops the loading popup, shows a network message and
 * re-enables the delete button.
 */
package activitydata.listeners;

import app.callback2.ResultCallback;

import app.bluetooth.prompt.ToastUtils;
import app.device.util.CommonUtils;
import app.log.Logger;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.WeightRecordNewActivity;

public class WeightDeleteCallbackForwarder implements ResultCallback {
    public final WeightRecordNewActivity activity;

    public WeightDeleteCallbackForwarder(WeightRecordNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The local delete runs only after the sync delete has succeeded, so a failure never
        // removes the local record.
        CommonUtils.deleteWeightRecord(activity.weightRecord, new WeightRecordDeletedCallback(activity));
    }

    @Override
    public void onFail(int err) {
        // The error code is written to the log so the failure can be traced later.
        Logger.logInfoWithTag("【Scale】WeightRecord", " 删除体重数据失败: " + err, true);
        BasePopupView loadingPopup = activity.loadingPopup;
        if (loadingPopup != null)
            loadingPopup.dismiss();
        ToastUtils.show(activity, activity.getString(R.string.netword_not_connected));
        // The button was disabled when the delete started; enabling it again lets the user retry.
        activity.binding.deleteDataButton.setEnabled(true);
    }
}
