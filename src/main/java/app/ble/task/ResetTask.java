/*
 * Releases a paused loop by calling TaskScheduler.notifyWaiters, which drops queued WaitTasks and
 * signals any that is blocked.
 */
package app.ble.task;

import app.ble.gatt.WatchManager;
import app.ble.queue.TaskScheduler;

public class ResetTask implements QueueTask {
    @Override // app.ble.task.QueueTask
    public void execute() {
        int mtuSize = WatchManager.getInstance().mtuSize;
        int pollInterval = WatchManager.getInstance().pollInterval;
        TaskScheduler.getInstance().notifyWaiters();
    }
}
