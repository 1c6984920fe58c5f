/*
 * Main-thread task that passes the given list, as received and possibly null, to the callback if
 * one is set; the calculator argument is not stored.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.rx.action.MainThreadTask;

import java.util.List;

public class ListResult implements MainThreadTask {
    public final List list;
    public final ResultCallback callback;

    public ListResult(HealthSplitCalculator calculator, ResultCallback callback, List list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void runMainThread() {
        if (callback != null)
            callback.onResult(list);
    }
}
