package support.event.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus.
 */
public class EventHub {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
