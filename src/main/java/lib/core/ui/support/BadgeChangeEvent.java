package lib.core.ui.support;

/**
 * Posted when the number of unread support messages changed (BadgeCounter).
 */
public class BadgeChangeEvent {
    public final int count;

    public BadgeChangeEvent(int count) {
        this.count = count;
    }
}
