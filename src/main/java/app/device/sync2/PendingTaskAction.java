/*
 * Forwards the reload task's owner, mac, device type and callback, plus the running ThreadAction,
 * to DailyActivityHelper.querySilentHeartRates. holder.owner is read only when doAction runs.
 */
package app.device.sync2;

import app.rx.action.Action;
import app.rx.action.ThreadAction;

public class PendingTaskAction implements Action {

    public final ReloadTaskHolder holder;

   
    public PendingTaskAction(ReloadTaskHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doAction(ThreadAction action) {
        ReloadActivityAction task = holder.owner;
        DailyActivityHelper.querySilentHeartRates(task.owner, task.mac, task.deviceType, action, task.callback);
    }
}
