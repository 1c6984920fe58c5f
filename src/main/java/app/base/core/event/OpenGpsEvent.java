package app.base.core.event;

/**
 * Posted when a measurement needs GPS and it is off: open is true to ask for it to be turned on.
 */
public class OpenGpsEvent {
    public boolean open;
}
