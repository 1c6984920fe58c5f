/*
 * Owns the single TaskQueue and the LoopThread that drains it. The constructor starts that thread,
 * so the first getInstance call begins polling. The three methods manage WaitTasks, which park the
 * loop on the LoopThread's lock and condition until notifyWaiters signals them.
 */
package app.ble.queue;

import app.ble.task.QueueTask;
import app.ble.task.WaitTask;

import java.util.Iterator;
import java.util.LinkedList;

public class TaskScheduler {
    public static TaskScheduler INSTANCE = null;
    public LoopThread loopThread;
    public TaskQueue<QueueTask> taskQueue;

    public TaskScheduler() {
        this.taskQueue = new TaskQueue<>();
        this.loopThread = new LoopThread(this.taskQueue);
        this.loopThread.start();
    }

    public static TaskScheduler getInstance() {
        if (INSTANCE == null) {
            synchronized (TaskScheduler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TaskScheduler();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * take() does not remove the item it returns. enqueue adds at the front, so the new WaitTask
     * becomes the next task polled. No second WaitTask is added when one is already first.
     */
    public void scheduleWait() {
        if (this.taskQueue.items.size() > 0) {
            QueueTask task = this.taskQueue.take();
            if (!(task instanceof WaitTask)) {
                this.taskQueue.enqueue(new WaitTask(this.loopThread.lock, this.loopThread.condition));
            }
        } else {
            this.taskQueue.enqueue(new WaitTask(this.loopThread.lock, this.loopThread.condition));
        }
    }

    public int removeWaitTasks() {
        LinkedList<QueueTask> items = this.taskQueue.items;
        int i = 0;
        if (items == null || items.size() == 0) {
            return 0;
        }
        synchronized (items) {
            if (items.size() == 0) {
                return 0;
            }
            // Matches are collected first and removed in a second pass, so the items list is not
            // changed while it is being iterated. Example: [Wait, A, Wait] returns 2 and leaves
            // [A].
            LinkedList<QueueTask> linkedList = new LinkedList<>();
            Iterator<QueueTask> it = items.iterator();
            while (it.hasNext()) {
                QueueTask task = it.next();
                if (task instanceof WaitTask) {
                    linkedList.add(task);
                    i++;
                }
            }
            Iterator<QueueTask> it2 = linkedList.iterator();
            while (it2.hasNext()) {
                this.taskQueue.remove(it2.next());
            }
        }
        return i;
    }

    public void notifyWaiters() {
        removeWaitTasks();
        // signalAll needs the lock to be held. Queued WaitTasks are removed first, so the woken
        // loop does not block again on a pending one.
        this.loopThread.lock.lock();
        try {
            this.loopThread.condition.signalAll();
        } finally {
            this.loopThread.lock.unlock();
        }
    }
}
