package cn.galvilio.icdevicemanager.notify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Publish/subscribe between the SDK's parts. Subscribers are called on the posting thread, in
 * the order they subscribed; a subscriber may unsubscribe while being called.
 */
public class ICNotificationCenter {

    public interface ICNotificationCallBack {
        void onNotificationCallBack(ICBaseEvent event);
    }

    public static final Map<Class<?>, List<ICNotificationCallBack>> subscribers = new HashMap<>();

    public static void subscribe(Class<? extends ICBaseEvent> eventClass, ICNotificationCallBack callBack) {
        synchronized (subscribers) {
            List<ICNotificationCallBack> list = subscribers.get(eventClass);
            if (list == null) {
                list = new ArrayList<>();
                subscribers.put(eventClass, list);
            }
            if (!list.contains(callBack)) {
                list.add(callBack);
            }
        }
    }

    /** Removes callBack from every event class. */
    public static void unsubscribe(ICNotificationCallBack callBack) {
        synchronized (subscribers) {
            for (List<ICNotificationCallBack> list : subscribers.values()) {
                list.remove(callBack);
            }
        }
    }

    public static void post(ICBaseEvent event) {
        List<ICNotificationCallBack> list;
        synchronized (subscribers) {
            List<ICNotificationCallBack> current = subscribers.get(event.getClass());
            if (current == null) {
                return;
            }
            list = new ArrayList<>(current);
        }
        for (ICNotificationCallBack callBack : list) {
            synchronized (subscribers) {
                List<ICNotificationCallBack> current = subscribers.get(event.getClass());
                if (current == null || !current.contains(callBack)) {
                    continue;
                }
            }
            callBack.onNotificationCallBack(event);
        }
    }
}
