package lib.common.base.state;

/**
 * Whether the settings screen last saw the device connected.
 */
public class ConnectionStateHelper {
    private static volatile boolean appConnected;

    public static void setAppConnected(boolean connected) {
        appConnected = connected;
    }
}
