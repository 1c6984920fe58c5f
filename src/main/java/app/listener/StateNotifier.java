/*
 * Holds a lazily created shared notifier with a list of listeners, and passes a boolean state to
 * each of them in list order, on the calling thread.
 */
package app.listener;

import java.util.ArrayList;
import java.util.List;

public class StateNotifier {

    public static StateNotifier instance;
    public List<Listener> listeners;

    public StateNotifier() {
        listeners = new ArrayList<>();
        listeners.clear();
    }

    /**
     * Synchronized so two first callers cannot create two instances.
     */
    public static synchronized StateNotifier getInstance() {
        if (instance == null) {
            instance = new StateNotifier();
        }

        return instance;
    }

    /**
     * 通知外界数据改变
     *
     * @param state 状态
     */
    public void notifyListeners(boolean state) {

        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onStateChanged(state);
            }
        }
    }
}
