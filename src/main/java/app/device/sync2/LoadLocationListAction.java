/*
 * Loads the activity items for a user and device mac through findByDateRangeSorted, passes the
 * list through ActivityDataUtils.safeList, and posts it to the callback on the main thread.
 */
package app.device.sync2;

import app.health.util.ActivityDataUtils;
import app.callback.ResultCallback;
import app.dao.ActivityItemDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.List;

public class LoadLocationListAction implements Action {
    public final DailyActivityQuery owner;
    public final String userId;
    public final String deviceMac;
    public final ResultCallback callback;

    public LoadLocationListAction(DailyActivityQuery owner, String userId, String deviceMac, ResultCallback callback) {
        this.owner = owner;
        this.userId = userId;
        this.deviceMac = deviceMac;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction action) {
        if (owner.getDbHelp() != null) {
            // Only the user id and mac are passed; the DAO method decides the range and sort
            // order.
            List list = (ActivityDataUtils.safeList(((ActivityItemDaoImpl) owner.getDbHelp().activityItemDao()).findByDateRangeSorted(userId, deviceMac)));
            // Delivery goes through a MainThreadTask. When getDbHelp() is null the callback is
            // never called.
            action.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(list);
                    }
                }
            });
        }
    }
}
