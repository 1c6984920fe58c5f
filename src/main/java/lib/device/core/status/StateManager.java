package lib.device.core.status;

import app.connect.ConnectManager;

/**
 * The device link state as the settings screen sets it after a login: it is held by ConnectManager
 * (7000 connecting, 7001 connected, 7002 not connected).
 */
public class StateManager {

    private static StateManager instance;

    public static synchronized StateManager getInstance() {
        if (instance == null) {
            instance = new StateManager();
        }
        return instance;
    }

    /** Records and reports a new link state. */
    public void update(int state) {
        ConnectManager.getInstance().setConnectState(state, null);
    }

    /**
     * Back to the starting state, 7002, without reporting it, so that the next reported state is
     * not dropped as a repeat.
     */
    public void reset() {
        ConnectManager.getInstance().connectState = 7002;
    }
}
