/*
 * Stores under MMKV key minumum_check_data_date the earliest date that may be browsed, derived
 * from the earliest record time delivered as a millisecond string. An empty result, or a record on
 * or after the day one year ago, stores the instant one year ago; an older record stores its own
 * time.
 */
package app.activity.chart;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.log.Logger;

public class FarthestItemDateCallback implements ResultCallback {

    public FarthestItemDateCallback(WeightTabFragment fragment) {

    }

    @Override
    public void onResult(Object data) {
        String result = (String) data;
        Logger.logInfoWithTag("getFarthestItemDate", " result " + result,false);
        Date curDate = org.joda.time.DateTime.now().minusYears(1).toDate();
        if (!TextUtils.isEmpty(result)) {
            // A non-numeric result makes Long.parseLong throw NumberFormatException.
            long checkDataDate = Long.parseLong(result);
            Date targetMinDate = CommonUtil.startOfDay(new Date(checkDataDate));
            Date limitDate = CommonUtil.startOfDay(curDate);
            // The comparison is by day, but the stored value keeps the time of day. For example, a
            // record from the same calendar day one year ago counts as within the year, so now
            // minus one year is stored rather than the record's time.
            if (targetMinDate.after(limitDate) || targetMinDate.equals(limitDate)) {
                checkDataDate = curDate.getTime();
                MMKV.defaultMMKV().putLong("minumum_check_data_date", checkDataDate);
            } else {
                // The value is written only when it differs from what is stored.
                if (MMKV.defaultMMKV().getLong("minumum_check_data_date", 0) != checkDataDate) {
                    MMKV.defaultMMKV().putLong("minumum_check_data_date", checkDataDate);
                }
            }
        } else {
            MMKV.defaultMMKV().putLong("minumum_check_data_date", curDate.getTime());
        }
    }
}
