/*
 * Event carrying a volume value, posted through EventBus by VolumeController.
 */
package app.device.volume;

public class VolumeEvent {
    public int volume;
}
