/*
 * Assigns the shown weight record to the chosen account. It sets the record's owner id, fills in
 * the account details and sends an update. When a non-null updated record comes back, it
 * broadcasts it, remembers the account as the current weight tab user and closes the screen.
 */
package activitydata.listeners;

import app.activity.chart.WeightTabFragment;
import app.bean.weight.WeightingItem;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.data.model.SleepDataHolder;
import app.device.util.CommonUtils;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.weight.chart.WrappedItemClickListener;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.activitydata.activity.WeightRecordNewActivity;

public class WeightRecordAssignListener implements WrappedItemClickListener {
    public final WeightRecordNewActivity activity;

    public WeightRecordAssignListener(WeightRecordNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AccountBean account, int section) {
        Logger.logInfoWithTag("【Scale】WeightRecord", " 点击分配体重数据: ", true);
        // Nothing happens when either the record or the chosen account is missing.
        if (activity.weightRecord != null && account != null) {
            // The logged-in scale user is stored as "-1", and every other account is stored with
            // its own uid.
            if (account.uid.equals(ScaleDeviceCache.getLoginUserId())) {
                activity.weightRecord.uid = "-1";
            } else {
                activity.weightRecord.uid = account.uid;
            }
            WeightingItem weightingItem = activity.weightRecord;
            // The account details are copied onto the record before the update is sent, so the
            // request carries them.
            DeviceHelper.fillAccountInfo(account, weightingItem);
            activity.weightRecord = weightingItem;
            ResultCallback requestResult = new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    WeightingItem dataBean = (WeightingItem) o;
                    // A null result ends the flow here, with no event, no change to the current
                    // user and no finish.
                    if (dataBean == null) return;
                    Logger.logInfoWithTag("【Scale】WeightRecord", " 点击分配体重数据成功: " + dataBean, true);
                    SleepDataHolder eventBean = new SleepDataHolder();
                    eventBean.dataBean = dataBean;
                    // The event is posted before finish(), so subscribers receive the updated
                    // record while this screen is still open.
                    org.greenrobot.eventbus.EventBus.getDefault().post(eventBean);
                    WeightTabFragment.currentUserId = account.uid;
                    activity.finish();
                }
            };
            // The update runs asynchronously; the screen closes only from inside the result
            // handler above.
            CommonUtils.updateWeightRecord(activity.weightRecord, requestResult);
        }
    }
}
