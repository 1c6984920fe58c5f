/*
 * Forwards its run to HealthDataQuery.queryDailyHeartRateRange, passing the parent's outer
 * repository, time range and callback along with the current ThreadAction, so the query uses the
 * same action for its own scheduling.
 */
package app.device.sync2;

import app.rx.action.Action;
import app.rx.action.ThreadAction;

public class SyncActionForwarder implements Action {

    public final TrainSyncTask.SyncTaskHandle parent;

    public SyncActionForwarder(TrainSyncTask.SyncTaskHandle parent) {
        this.parent = parent;
    }

    @Override
    public void doAction(ThreadAction action) {
        //按小时查询心率数据
        HealthDataQuery.queryDailyHeartRateRange(
                    parent.outer.repository,
                    parent.outer.startTime,
                    parent.outer.endTime,
                    action,
                    parent.outer.callback);
    }
}
