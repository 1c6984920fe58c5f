package app.device.sync2;

import app.callback.ResultCallback;

/**
 * The fill-in callback of ReloadActivityAction; it keeps the action so that PendingTaskAction can
 * repeat its query.
 */
public abstract class ReloadTaskHolder implements ResultCallback {
    public final ReloadActivityAction owner;

    public ReloadTaskHolder(ReloadActivityAction owner) {
        this.owner = owner;
    }
}
