/*
 * Singleton holding the HealthDataListener list. Callers add, remove and notify through the public
 * listeners field directly.
 */
package app.device.observer;

import app.callback.HealthDataListener;

import java.util.ArrayList;
import java.util.List;

public class SyncObserver {

    public static SyncObserver instance;
    public List<HealthDataListener> listeners;

    public SyncObserver() {
        listeners = new ArrayList<>();
        listeners.clear();
    }

    public static synchronized SyncObserver getInstance() {
        if (null == instance)
            instance = new SyncObserver();
        return instance;
    }

}
