package shared.base.home.card.tracker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens that edit the watch's lists.
 */
public class ActivityRegistry {
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void register(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void unregister(Activity activity) {
        activities.remove(activity);
    }
}
