/*
 * Holds the timing values and the GATT-refresh flag for one connection, each new instance starting
 * from the class defaults. The fields are public and mutable, so callers may override a value
 * after construction. The getters return whatever the field currently holds.
 */
package com.calrovia.plugin.ble.link.gatt;

public class GattClientConfig {
    public static final int SERVICE_DISCOVERY_DELAY_TIME = 1000;
    public static final int SERVICE_DISCOVERY_TIME_OUT = 120000;
    public static final int CONNECTION_TIME_OUT = 60000;
    /**
     * GattConnection.reconnect passes this value to Handler.postDelayed, so the default means a
     * 5000 ms (5 s) wait before each retry after the first.
     */
    public static final int RECONNECT_TIME = 5000;
    public int serviceDiscoveryDelayTime;
    public int serviceDiscoveryTimeout;
    public int connectionTimeout;
    public int reconnectTime;
    public boolean refreshGatt;

    public GattClientConfig() {
        this.serviceDiscoveryDelayTime = SERVICE_DISCOVERY_DELAY_TIME;
        this.serviceDiscoveryTimeout = SERVICE_DISCOVERY_TIME_OUT;
        this.connectionTimeout = CONNECTION_TIME_OUT;
        this.reconnectTime = RECONNECT_TIME;
        // Refresh is on by default. GattConnection.isRefreshGatt reports this value and falls back
        // to false only when no config is set.
        this.refreshGatt = true;
    }

    public int getServiceDiscoveryDelayTime() {
        return serviceDiscoveryDelayTime;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getReconnectTime() {
        return reconnectTime;
    }

    public boolean isRefreshGatt() {
        return refreshGatt;
    }

    public int getServiceDiscoveryTimeout() {
        return serviceDiscoveryTimeout;
    }

    @Override
    public String toString() {
        return new StringBuilder("IBGattClientConfig{serviceDiscoveryDelayTime=").append(serviceDiscoveryDelayTime).append(", serviceDiscoveryTimeout=")
                .append(serviceDiscoveryTimeout).append(", connectionTimeout=")
                .append(connectionTimeout).append(", reconnectTime=")
                .append(reconnectTime).append(", isRefreshGatt=").append(this.refreshGatt).append('}').toString();
    }
}
