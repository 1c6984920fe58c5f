/*
 * Callback that StateNotifier calls with the new boolean state.
 */
package app.listener;

public interface Listener {

    void onStateChanged(boolean state);
}
