/*
 * Receives the server reply to a request for missing activity data and keeps the log tag, MAC,
 * activity type and caller's callback for later steps. On success it hands the
 * HealthActivityListResult to a HealthActivityTask run through DeviceHelper.runAsync; on failure
 * it only logs the tag and error code.
 */
package app.device.sync;

import app.callback2.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;

import com.brirenia.common.net.response.HealthActivityListResult;

public final class HealthActivityCallback implements ResultCallback {
    public final String logTag;
    public final String mac;
    public final String activityType;
    /**
     * Gets true through MainThreadTask once the fetched data has been stored.
     */
    public final app.callback.ResultCallback callback;
    
    public HealthActivityCallback(final String logTag, final String mac, final String activityType, final app.callback.ResultCallback callback) {
        
        this.logTag = logTag;
        this.mac = mac;
        this.activityType = activityType;
        this.callback = callback;
    }
    
    @Override
    public void onSuccess(final Object o) {
        DeviceHelper.runAsync(new HealthActivityTask(this, (HealthActivityListResult)o));
    }
    
    @Override
    public void onFail(int code) {
        Logger.logInfo(logTag + "活动 ---补充数据返回---失败----> " + code, false);
    }
}
