package app.device.sync2;

import app.callback.ResultCallback;

/**
 * The fill-in callback of an ActivityQueryAction; it keeps that action so that
 * ReloadAfterDownloadAction can repeat the query.
 */
public abstract class ActivityRetryTask implements ResultCallback<Boolean> {
    public final ActivityQueryAction outerTask;

    public ActivityRetryTask(ActivityQueryAction outerTask) {
        this.outerTask = outerTask;
    }
}
