package lib.core.ui.support;

import org.greenrobot.eventbus.EventBus;

/**
 * The number of unread support messages that the settings screen marks on its help item; a change
 * is posted as a BadgeChangeEvent.
 */
public class BadgeCounter {

    private static BadgeCounter instance;

    private int count;

    public static synchronized BadgeCounter getInstance() {
        if (instance == null) {
            instance = new BadgeCounter();
        }
        return instance;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        if (this.count != count) {
            this.count = count;
            EventBus.getDefault().post(new BadgeChangeEvent(count));
        }
    }
}
