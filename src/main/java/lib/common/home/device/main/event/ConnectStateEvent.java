package lib.common.home.device.main.event;

/**
 * Posted when the device page learns the device is (no longer) connected.
 */
public class ConnectStateEvent {
    public final boolean connected;

    public ConnectStateEvent(boolean connected) {
        this.connected = connected;
    }
}
