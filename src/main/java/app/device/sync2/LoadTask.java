package app.device.sync2;

import app.callback.ResultCallback;
import app.rx.action.Action;

/**
 * The sleep query SleepDataManager.loadSleepDays submits, with its arguments kept so that
 * DelegateTask can run it again.
 */
public abstract class LoadTask implements Action {
    public final SleepDataManager manager;
    public final String startDate;
    public final String endDate;
    public final ResultCallback callback;

    public LoadTask(SleepDataManager manager, String startDate, String endDate, ResultCallback callback) {
        this.manager = manager;
        this.startDate = startDate;
        this.endDate = endDate;
        this.callback = callback;
    }
}
