package com.calrovia.plugin.ble.link.gatt;

/**
 * Link state; the values are the status codes of LSConnectState, so the two convert both ways.
 */
public enum ConnectState {
    Unknown(0),
    Connecting(1),
    GattConnected(2),
    ConnectSuccess(3),
    ConnectFailure(4),
    Disconnected(5),
    RequestDisconnect(6);

    public int value;

    ConnectState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown for any status without a state.
     */
    public static ConnectState fromStatus(int status) {
        for (ConnectState state : values()) {
            if (state.value == status) return state;
        }
        return Unknown;
    }
}
