package app.account;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.device.sync.HealthActivityCallback;
import com.brirenia.common.net.request.HealthDataHttp;
import com.hb.devices.po.activity.HbHealthDailyActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 大补缺: takes the newest stored daily activity and asks the server for every day from its date
 * (from one year ago when none is stored) to today; HealthActivityCallback stores what comes back
 * and reports the result to callback.
 */
public class DailyActivityCallback implements ResultCallback<HbHealthDailyActivity> {
    public final ResultCallback<Boolean> callback;

    public DailyActivityCallback(ResultCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(HbHealthDailyActivity latest) {
        Date start = latest != null && StringUtils.toLong(latest.date) > 0 ? new Date(StringUtils.toLong(latest.date)) : CommonUtil.oneYearAgo();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        HealthDataHttp.getInstance().getActivityList(0, 0,
                new HealthActivityCallback("大补缺", format.format(start), format.format(new Date()), callback));
    }
}
