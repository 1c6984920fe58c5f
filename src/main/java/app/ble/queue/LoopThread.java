/*
 * Runs queued tasks one at a time on a single background thread that polls the shared TaskQueue
 * without end. Before a ResetTask runs, the loop asks TaskScheduler to put a WaitTask at the
 * front. The ResetTask then clears queued WaitTasks and signals the lock and condition held here.
 */
package app.ble.queue;

import app.ble.task.ResetTask;
import app.ble.task.QueueTask;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LoopThread extends Thread {
    public final Condition condition;
    public Lock lock;
    public TaskQueue<QueueTask> queue;

    public LoopThread(TaskQueue<QueueTask> taskQueue) {
        super("LoopThread");
        this.queue = taskQueue;
        this.lock = new ReentrantLock();
        this.condition = this.lock.newCondition();
    }

    public void run() {
        // An interrupt only skips one pass; the loop itself never ends.
        while (true) {
            if (!interrupted()) {
                try {
                    synchronized (this.queue) {
                        QueueTask poll = this.queue.poll();
                        if (poll instanceof ResetTask) {
                            TaskScheduler.getInstance().scheduleWait();
                            ((ResetTask) poll).execute();
                        } else if (poll != null) {
                            // Tasks run on this thread, so a WaitTask blocks the whole loop until
                            // its condition is signalled.
                            poll.execute();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
