/*
 * Assigns the pending weight record to the account picked on the screen. Nothing happens unless
 * both weightEntity and selectedAccount are set. Otherwise it logs the choice, writes the record's
 * uid, saves the account in ScaleDeviceCache, applies the account to the record through
 * DeviceHelper and uploads it.
 */
package activitydata.listeners;

import com.brirenia.elsadex.activitydata.activity.AssignWeightActivity;

import app.clockdial.cloud.DeviceHelper;
import app.device.util.CommonUtils;
import app.log.Logger;
import app.bluetooth.prompt.ThrottledClickListener;
import app.scale.cache.ScaleDeviceCache;

/**
 * 分配指定账户的体重数据
 */
public class AssignWeightSubmitAction extends ThrottledClickListener {

    private final AssignWeightActivity activity;

    public AssignWeightSubmitAction(AssignWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        if (activity.weightEntity == null
                || activity.selectedAccount == null) {
            return;
        }

        Logger.logInfoWithTag("【Scale】AssignWeight", new StringBuilder("点击分配体重>>分配体重 :selectedAccountBean.uid:")
                .append(activity.selectedAccount.uid)
                .toString(), true);

        // The logged-in user's own account is stored on the record with uid "-1"; any other
        // account keeps its own uid.
        if (activity.selectedAccount.uid.equals(ScaleDeviceCache.getLoginUserId())) {
            activity.weightEntity.uid = "-1";
        } else {
            activity.weightEntity.uid = activity.selectedAccount.uid;
        }
        // The account's real uid is saved here even when the record was given "-1".
        ScaleDeviceCache.saveWeightAccount(activity.selectedAccount.uid + "");

        DeviceHelper.applyAccount(activity.selectedAccount, activity.weightEntity);

        // The saved item goes to activity.weightDataListener.
        CommonUtils.uploadWeightData(activity.weightEntity, activity.weightDataListener);
    }
}
