package lib.common.base.event;

/**
 * Posted when the number of dials on offer may have changed, so the dial badge is redrawn.
 */
public class DialUpdateEvent {
}
