package app.event;

/**
 * Posted when stored records change: changed is true when records were downloaded and the lists
 * should reload, false when one was removed.
 */
public class RecordChangedEvent {
    public boolean changed;

    public RecordChangedEvent setChanged(boolean changed) {
        this.changed = changed;
        return this;
    }
}
