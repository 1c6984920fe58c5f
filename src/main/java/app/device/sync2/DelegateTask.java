/*
 * Runs a sleep-days query for the LoadTask held by a LoadSource. It passes that task's manager,
 * start and end dates and callback, along with the current thread mechanism, to
 * SleepDataManager.querySleepDays.
 */
package app.device.sync2;

import app.rx.action.Action;
import app.rx.action.ThreadAction;

public class DelegateTask implements Action {

    public final LoadSource source;

    public DelegateTask(LoadSource source) {
        this.source = source;
    }

    @Override
    public void doAction(ThreadAction mechanism) {
        LoadTask action = source.task;
        SleepDataManager.querySleepDays(action.manager, action.startDate, action.endDate, mechanism, action.callback);
    }
}
