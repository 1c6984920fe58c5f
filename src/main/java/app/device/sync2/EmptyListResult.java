/*
 * Main-thread task that hands a new empty Integer list to the callback if one is set; the
 * calculator argument is accepted but not stored.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.rx.action.MainThreadTask;

import java.util.ArrayList;

public class EmptyListResult implements MainThreadTask {
    public final ResultCallback callback;

    public EmptyListResult(HealthSplitCalculator calculator, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void runMainThread() {
        if (callback != null)
            callback.onResult(new ArrayList<Integer>());
    }
}
