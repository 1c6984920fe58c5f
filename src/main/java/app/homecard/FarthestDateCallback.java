/*
 * Sets MMKV key "minumum_check_data_date" from a result string that holds a time in milliseconds.
 * Dates are compared by start of day. The stored value is the time one year before now, unless the
 * result's day is earlier, in which case the result's own time is kept.
 */
package app.homecard;

import android.text.TextUtils;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.log.Logger;

import com.tencent.mmkv.MMKV;

import java.util.Date;

public class FarthestDateCallback implements ResultCallback {
    public FarthestDateCallback(HealthCardFragment fragment) {

    }

    @Override
    public void onResult(Object result) {
        String res = (String) result;
        Logger.logInfoWithTag("getFarthestItemDate", " result " + res, false);
        Date fromDate = org.joda.time.DateTime.now().minusYears(1).toDate();
        if (!TextUtils.isEmpty(res)) {
            // parseLong throws NumberFormatException if res is not a plain number.
            long cur = Long.parseLong(res);
            if (CommonUtil.startOfDay( new Date(cur)).after(CommonUtil.startOfDay(fromDate))
            || CommonUtil.startOfDay( new Date(cur)).equals(CommonUtil.startOfDay(fromDate))){
                MMKV.defaultMMKV().putLong("minumum_check_data_date",fromDate.getTime());
            } else if (MMKV.defaultMMKV().getLong("minumum_check_data_date", 0) != cur) {
                MMKV.defaultMMKV().putLong("minumum_check_data_date",cur);
            }
        } else {
            // 只保留一年数据，早1年的今天
            MMKV.defaultMMKV().putLong("minumum_check_data_date",fromDate.getTime());
        }

    }
}
