/*
 * Refreshes daily activity data for one device. doAction first queries silent heart rates, passing
 * the callback and executor on, then asks DailyActivityQuery to fill missing dates for the same
 * mac and device type. When that reports true, a PendingTaskAction built from the holder is run
 * through DeviceHelper.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.clockdial.cloud.DeviceHelper;

public class ReloadActivityAction implements Action {
    public final DailyActivityHelper owner;
    public final String mac;
    public final String deviceType;
    public final ResultCallback callback;

    public ReloadActivityAction(DailyActivityHelper owner, String mac, String deviceType, ResultCallback callback) {
        this.owner = owner;
        this.mac = mac;
        this.deviceType = deviceType;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction taskExecutor) {
        DailyActivityHelper.querySilentHeartRates(owner, mac, deviceType, taskExecutor, callback);
        DailyActivityQuery.fillMissingDates(
            owner.getDbHelp(),
            mac,
            deviceType,
            new ReloadTaskHolder(this) {
                @Override
                public void onResult(Object o) {
                    // The result is unboxed to boolean, so a null or non-Boolean value throws
                    // here; false runs nothing further.
                    if ((boolean) o) {
                        DeviceHelper.runAction(new PendingTaskAction(this));
                    }
                }
            });
    }
}
