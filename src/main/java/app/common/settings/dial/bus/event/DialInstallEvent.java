package app.common.settings.dial.bus.event;

/**
 * Posted when a dial became the device's current one; data is its ClockFaceItem or DialCloudBean.
 */
public class DialInstallEvent {
    public final Object data;

    public DialInstallEvent(Object data) {
        this.data = data;
    }
}
