package app.common.base.event;

/**
 * Posted when an upload of the stored health data was asked for after a sync; success tells
 * whether it could start.
 */
public class SyncDoneEvent {
    public boolean success;

    public SyncDoneEvent(boolean success) {
        this.success = success;
    }
}
