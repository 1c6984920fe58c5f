package core.platform.connect.activity.tracker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens that work on the connected device; finishAll closes them when the device goes.
 */
public class ConnectionHelper {
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void register(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void unregister(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
