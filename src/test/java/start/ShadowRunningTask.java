package start;

import android.app.Activity;
import android.app.ActivityManager;

import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Android lists the app's own task in getRunningTasks: its activities from the first one opened to the
 * one on top (the newest not finishing, from the moment it is started; none while all are finishing).
 * Robolectric lists none unless a test sets them. Here the task follows the activities as Robolectric's
 * lifecycle monitor reports them, for the start command and every test alike (the app asks for the
 * ActivityManager as it starts, before any activity).
 */
@Implements(ActivityManager.class)
public class ShadowRunningTask extends ShadowActivityManager {

    /** The activities created and not yet destroyed, oldest first. */
    private static final List<Activity> stack = new CopyOnWriteArrayList<>();
    private static ActivityLifecycleMonitor tracked;
    /** The monitor keeps its callbacks weakly. */
    private static ActivityLifecycleCallback tracker;

    public ShadowRunningTask() {
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        if (monitor != tracked) {
            tracked = monitor;
            stack.clear();
            tracker = (activity, stage) -> {
                if (stage == Stage.PRE_ON_CREATE) {
                    stack.add(activity);
                } else if (stage == Stage.DESTROYED) {
                    stack.remove(activity);
                }
            };
            monitor.addLifecycleCallback(tracker);
        }
    }

    @Implementation
    @Override
    protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        List<ActivityManager.RunningTaskInfo> tasks = super.getRunningTasks(maxNum);
        if (!tasks.isEmpty() || maxNum < 1) {
            return tasks;
        }
        List<ActivityManager.RunningTaskInfo> own = new ArrayList<>();
        if (!stack.isEmpty()) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = stack.get(0).getComponentName();
            for (Activity activity : stack) {
                if (!activity.isFinishing()) {
                    task.topActivity = activity.getComponentName();
                    task.numActivities++;
                }
            }
            own.add(task);
        }
        return own;
    }
}
