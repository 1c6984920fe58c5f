package app.sdk.core.callback;

/**
 * Told every connection state of the bound device (7000 connected, 7001 connecting, 7002
 * disconnected).
 */
public interface ConnectListener {
    void setStatus(int status);
}
