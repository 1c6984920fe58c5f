/*
 * Turns the stored weight row found for a record into the yes or no flag that the delete action
 * branches on, and hands it to the wrapped callback.
 */
package activitydata.listeners;

import app.callback.ResultCallback;
import app.util.AppUtils;
import com.hb.scale.bo.HealthWeightItemBean;
import com.brirenia.elsadex.activitydata.activity.WeightRecordNewActivity;

public class WeightRecordResultCallback implements ResultCallback {
    public final WeightRecordNewActivity activity;
    public final app.callback2.ResultCallback callback;

    public WeightRecordResultCallback(WeightRecordNewActivity activity, app.callback2.ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(Object o) {
        HealthWeightItemBean weightRecordDatabaseValue = (HealthWeightItemBean) o;
        // The flag starts true when no stored row was found or the row's type is not 0.
        boolean getFrom = weightRecordDatabaseValue == null || weightRecordDatabaseValue.type != 0;
        // If AppUtils.getFrom returns -3 or less for the record's uid, the flag is forced to
        // false. For example, a missing row with a result of 0 gives true, while a result of -3
        // gives false.
        getFrom = AppUtils.getFrom(activity.weightRecord.uid) > -3 ? getFrom : false;
        // The Boolean is boxed into onSuccess, and the delete action casts it back.
        callback.onSuccess(getFrom);
    }
}
