package app.device.sync2;

import app.callback.ResultCallback;

/**
 * The callback ActivityOverviewTask hands to the remote fill-in; it keeps the task so that
 * MapResultNotifier can reach the task's listener.
 */
public abstract class TaskHolder implements ResultCallback {
    public final ActivityOverviewTask owner;

    public TaskHolder(ActivityOverviewTask owner) {
        this.owner = owner;
    }
}
