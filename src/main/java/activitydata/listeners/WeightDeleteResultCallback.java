/*
 * Turns a local weight-record lookup into the boolean that WeightRecordDeleteAction's callback
 * reads. The flag is true when no item was found or its type is non-zero, and only while
 * AppUtils.getFrom on the record's uid is above -3. In every other case it is false.
 */
package activitydata.listeners;

import com.hb.scale.bo.HealthWeightItemBean;
import com.brirenia.elsadex.activitydata.activity.WeightRecordActivity;

import app.callback.ResultCallback;
import app.common.util.LogUtils;

/**
 * 体重记录查询结果回调
 */
public class WeightDeleteResultCallback implements ResultCallback {

    private final WeightRecordActivity activity;
    private final app.callback2.ResultCallback callback;

    public WeightDeleteResultCallback(WeightRecordActivity activity,
                                      app.callback2.ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(Object data) {
        HealthWeightItemBean weightItemBean = (HealthWeightItemBean) data;
        boolean result = weightItemBean == null || weightItemBean.type != 0;
        boolean isValid = app.util.AppUtils.getFrom(activity.weightRecord.uid) > -3 ? result : false;

        callback.onSuccess(isValid);

    }
}
