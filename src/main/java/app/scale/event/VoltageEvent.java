package app.scale.event;

/**
 * The bound scale's battery level (percent), posted on the EventBus when it is read.
 */
public class VoltageEvent {
    public int voltageLevel;
}
