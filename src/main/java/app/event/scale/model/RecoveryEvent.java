package app.event.scale.model;

/**
 * Posted on the event bus when the scale reports it was reset to its factory state; the scale
 * info screen subscribes to it.
 */
public class RecoveryEvent {
}
