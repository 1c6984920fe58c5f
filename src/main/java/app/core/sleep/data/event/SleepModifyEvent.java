package app.core.sleep.data.event;

/**
 * Posted after a night's sleep was edited and stored, so the sleep screens and cards load it again.
 */
public class SleepModifyEvent {
}
