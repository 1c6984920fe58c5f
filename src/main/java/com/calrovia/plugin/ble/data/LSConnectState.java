/*
 * Maps numeric connection status codes 0 to 6 to named states.
 */
package com.calrovia.plugin.ble.data;

public enum LSConnectState {
    Unknown(0),
    Connecting(1),
    GattConnected(2),
    ConnectSuccess(3),
    ConnectFailure(4),
    Disconnect(5),
    RequestDisconnect(6);

    public int status;

    LSConnectState(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Searches values() in order; a code with no match, such as 9, returns Unknown instead of null
     * or an exception.
     */
    public static LSConnectState getConnectionStatus(int status) {
        for (LSConnectState connectStatus : values()) {
            if (connectStatus.getStatus() == status) {
                return connectStatus;
            }
        }
        return Unknown;
    }
}
