package lib.base.event;

import org.greenrobot.eventbus.EventBus;

import app.common.base.event.HealthRefreshEvent;

/**
 * Tells the screens that show health data (home cards, training list) that it changed.
 */
public class EventCenter {

    private static EventCenter instance;

    public static synchronized EventCenter getInstance() {
        if (instance == null) {
            instance = new EventCenter();
        }
        return instance;
    }

    public void notifyRefresh() {
        EventBus.getDefault().postSticky(new HealthRefreshEvent());
    }
}
