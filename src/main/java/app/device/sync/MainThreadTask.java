/*
 * Main-thread step of HealthActivityTask: passes true to the callback of the originating
 * HealthActivityCallback, and does nothing when that callback is null.
 */
package app.device.sync;

public class MainThreadTask implements app.rx.action.MainThreadTask {
    public final HealthActivityTask task;
    
    public MainThreadTask(final HealthActivityTask task) {
        
        this.task = task;
    }
    
    @Override
    public void runMainThread() {
        app.callback.ResultCallback callback = task.request.callback;
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
