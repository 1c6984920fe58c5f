package app.device.sync2;

import app.callback.ResultCallback;

/**
 * The fill-in callback of a LoadTask; it keeps that task for DelegateTask.
 */
public abstract class LoadSource implements ResultCallback {
    public final LoadTask task;

    public LoadSource(LoadTask task) {
        this.task = task;
    }
}
