package app.task;

import app.clockdial.cloud.DeviceHelper;
import app.rx.action.Action;

/**
 * Runs an action off the main thread; the tag names what the work is for.
 */
public class TaskExecutor {

    public static void execute(Class<?> tag, Action action) {
        DeviceHelper.execute(tag, action);
    }
}
