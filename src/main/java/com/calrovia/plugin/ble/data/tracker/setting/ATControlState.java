package com.calrovia.plugin.ble.data.tracker.setting;

/**
 * Status controls; state 0, sent at the start of a pair-to-sync link, clears the watch's login.
 */
public enum ATControlState {
    Reset(1),
    Restart(2);

    public int state;

    ATControlState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
