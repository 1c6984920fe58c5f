/*
 * Delivers a stored result map to a TypedListener on the main thread. The listener is read from
 * taskHolder.owner.callback when runMainThread runs, not at construction, and a null listener
 * means nothing is delivered.
 */
package app.device.sync2;

import java.util.Map;

import app.callback.TypedListener;
import app.rx.action.MainThreadTask;

public class MapResultNotifier implements MainThreadTask {
    public final Map callbackResult;
    public final TaskHolder taskHolder;

    public MapResultNotifier(TaskHolder taskHolder, Map result) {
        this.taskHolder = taskHolder;
        this.callbackResult = result;
    }

    @Override
    public void runMainThread() {
        TypedListener listener = taskHolder.owner.callback;
        if (listener != null) {
           listener.accept(callbackResult);
        }
    }
}
