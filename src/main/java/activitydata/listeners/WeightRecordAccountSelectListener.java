/*
 * Reassigns the shown weight record to an account picked from the switch popup. When both the
 * record and the picked account exist, it sets the record's uid and calls
 * CommonUtils.queryWeightData with the record. A non-null result is posted on the default EventBus
 * in a SleepDataHolder and the activity closes. A null result leaves the screen open.
 */
package activitydata.listeners;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.activitydata.activity.WeightRecordActivity;

import app.device.util.CommonUtils;
import app.weight.chart.WrappedItemClickListener;
import app.data.model.SleepDataHolder;
import app.callback.ResultCallback;
import app.bean.weight.WeightingItem;
import app.scale.cache.ScaleDeviceCache;

public class WeightRecordAccountSelectListener implements WrappedItemClickListener {

    private final WeightRecordActivity activity;

    public WeightRecordAccountSelectListener(WeightRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AccountBean bean, int position) {
        if (activity.weightRecord != null && bean != null) {
            // Same uid rule as AssignWeightSubmitAction: the logged-in user becomes "-1", and any
            // other account keeps its own uid.
            if (bean.uid.equals(ScaleDeviceCache.getLoginUserId())) {
                activity.weightRecord.uid = "-1";
            } else {
                activity.weightRecord.uid = bean.uid;
            }

            CommonUtils.queryWeightData(activity.weightRecord, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    WeightingItem slotData = (WeightingItem) data;
                    if (slotData != null) {
                        SleepDataHolder dataHolder = new SleepDataHolder();
                        dataHolder.dataBean = slotData;
                        org.greenrobot.eventbus.EventBus.getDefault().post(dataHolder);
                        activity.finish();
                    }
                }
            });
        }
    }
}
