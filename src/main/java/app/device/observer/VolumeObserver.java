/*
 * Singleton that forwards a volume value to each registered IntListener. addListener skips
 * duplicates, and notifyVolumeChanged walks the list in registration order.
 */
package app.device.observer;

import app.callback.IntListener;

import java.util.ArrayList;
import java.util.List;

public class VolumeObserver {
    public static VolumeObserver instance;
    public List<IntListener> listeners;

    public VolumeObserver() {
        listeners = new ArrayList<>();
        listeners.clear();
    }

    public static synchronized VolumeObserver getInstance() {
        if (null == instance)
            instance = new VolumeObserver();
        return instance;
    }

    /**
     * Skips a listener already present, as judged by equals, so each listener gets a single call
     * per change.
     */
    public void addListener(IntListener listener) {
        if (null != this.listeners && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * Every listener receives the same int unchanged, for example 8 reaches all of them as 8.
     */
    public void notifyVolumeChanged(int volume) {
        if (null != listeners) {
            for (IntListener listener : listeners)
                listener.accept(volume);
        }
    }
}
