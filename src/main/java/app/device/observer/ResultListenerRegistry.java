/*
 * Singleton list of ResultListener callbacks. Registration and removal are shown here; delivering
 * results to the list is left to callers, which read listeners directly.
 */
package app.device.observer;

import app.device.callback.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class ResultListenerRegistry {
    /**
     * Final, so the list object itself is never replaced; only its contents change.
     */
    public final List<ResultListener> listeners = new ArrayList<>();
    public static ResultListenerRegistry instance;

    public ResultListenerRegistry() {
        if (null != listeners)
            listeners.clear();
    }

    public static synchronized ResultListenerRegistry getInstance() {
        if (null == instance)
            instance = new ResultListenerRegistry();
        return instance;
    }

    public void removeListener(ResultListener listener) {
        if (null != listeners)
            listeners.remove(listener);
    }

    /**
     * A listener already present, as judged by equals, is not added a second time.
     */
    public void addListener(ResultListener listener) {
        if (null != listeners && !listeners.contains(listener))
            listeners.add(listener);
    }
}
