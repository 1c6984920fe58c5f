package lib.device.core.state;

import app.device.observer.ConnectStateManager;

/**
 * Tells the connection listeners a new state (7000 connected, 7001 connecting, 7002
 * disconnected) without waiting for the driver, e.g. right after the user unbinds.
 */
public class ConnectStateNotifier {
    private static ConnectStateNotifier instance;

    public static synchronized ConnectStateNotifier getInstance() {
        if (instance == null) {
            instance = new ConnectStateNotifier();
        }
        return instance;
    }

    public void notifyState(int state) {
        ConnectStateManager.getInstance().setConnectState(state, null);
    }
}
