package app.control.stack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy; the rest of the app asks it for the top activity or finishes activities by class or name.
 */
public class ActivityStack {

    public static ActivityStack instance;

    public List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently added activity, or null when none is open.
     */
    public Activity getTopActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    /**
     * The activity below the top one, or null.
     */
    public Activity getPreviousActivity() {
        if (activities.size() < 2) {
            return null;
        }
        return activities.get(activities.size() - 2);
    }

    /**
     * The top activity as a context, or null when none is open.
     */
    public Context getContext() {
        return getTopActivity();
    }

    /**
     * The simple class name of the top activity, or null when none is open.
     */
    public String getTopActivityName() {
        Activity top = getTopActivity();
        return top == null ? null : top.getClass().getSimpleName();
    }

    /**
     * After a language change: the activities below the top one are rebuilt in the new language. The
     * top one restarts itself.
     */
    public void notifyChanged() {
        for (int i = 0; i < activities.size() - 1; i++) {
            activities.get(i).recreate();
        }
    }

    public Activity getMainActivity() {
        for (Activity activity : activities) {
            if ("MainActivity".equals(activity.getClass().getSimpleName())) {
                return activity;
            }
        }
        return null;
    }

    /**
     * True when an activity whose simple or full class name is the given name is open.
     */
    public boolean hasActivity(String name) {
        for (Activity activity : activities) {
            if (isNamed(activity, name)) {
                return true;
            }
        }
        return false;
    }

    public void startActivity(Class<?> cls) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(new Intent(top, cls));
        }
    }

    public void finishActivity(Class<?> cls) {
        finishActivity(cls.getName());
    }

    /**
     * Finishes every open activity whose simple or full class name is the given name.
     */
    public void finishActivity(String name) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (isNamed(activity, name)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Finishes every activity except those with the given simple or full class name.
     */
    public void finishAllExcept(String name) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!isNamed(activity, name)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void popUntil(Class<?> cls) {
        popUntil(cls.getName());
    }

    /**
     * Finishes the activities above the newest one with the given simple or full class name. When no
     * such activity is open nothing is finished.
     */
    public void popUntil(String name) {
        if (!hasActivity(name)) {
            return;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (isNamed(activity, name)) {
                return;
            }
            activities.remove(i);
            activity.finish();
        }
    }

    public static boolean isNamed(Activity activity, String name) {
        Class<?> cls = activity.getClass();
        return cls.getName().equals(name) || cls.getSimpleName().equals(name);
    }
}
