package app.health.device.data.query;

import app.callback.ResultCallback;
import app.device.sync2.DailyActivityHelper;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

/**
 * Queries the silent heart rates of the days from startDate to endDate.
 */
public class SilentHeartRateTask implements Action {

    public final DailyActivityHelper helper;
    public final String startDate;
    public final String endDate;
    public final ResultCallback callback;

    public SilentHeartRateTask(DailyActivityHelper helper, String startDate, String endDate, ResultCallback callback) {
        this.helper = helper;
        this.startDate = startDate;
        this.endDate = endDate;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        DailyActivityHelper.querySilentHeartRates(helper, startDate, endDate, threadAction, callback);
    }
}
