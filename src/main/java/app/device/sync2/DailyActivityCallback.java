/*
 * Reacts to a finished step by loading activity data for a range of days. onResult lists the dates
 * between for the stored mac and device type, then runs a MultiDayActivityTask for
 * HbHealthDailyActivity that reports to the wrapped callback.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.bluetooth.prompt.CommonUtil;
import app.common.util.LogUtils;
import app.clockdial.cloud.DeviceHelper;
import com.hb.devices.po.activity.HbHealthDailyActivity;

import java.util.List;

public final class DailyActivityCallback implements ResultCallback {
    public final String mac;
    public final String deviceType;
    public final ResultCallback callback;

    public DailyActivityCallback(ResultCallback callback, String mac, String deviceType) {
        this.callback = callback;
        this.mac = mac;
        this.deviceType = deviceType;
    }

    @Override
    public void onResult(Object result) {
        // result must be a Boolean or null, or this cast throws; the value is not used afterwards.
        Boolean success = (Boolean) result;
        // With no callback, no dates are listed and nothing runs.
        if (callback != null) {
            List<String> allDays = CommonUtil.listDatesBetween(mac, deviceType);
            DailyActivityHelper instance = DailyActivityHelper.getInstance();
            ResultCallback resultCallback = callback;
            LogUtils.logWithObject("获取多天的活动数据----两个日期之间的天数为---> ", allDays, false);
            DeviceHelper.runForClass(HbHealthDailyActivity.class,
                new MultiDayActivityTask(instance, allDays, resultCallback));
        }
    }
}
