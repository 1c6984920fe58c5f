package app.ble.task;

import app.ble.gatt.WatchManager;
import app.ble.queue.TaskScheduler;

public class ResetTask implements Task2 {
    @Override // app.ble.task.Task2
    public void execute() {
        int mtuSize = WatchManager.getInstance().mtuSize;
        int pollInterval = WatchManager.getInstance().pollInterval;
        // Wakes any thread blocked in a WaitTask and drops queued WaitTasks.
        TaskScheduler.getInstance().notifyWaiters();
    }
}
