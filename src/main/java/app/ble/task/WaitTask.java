/*
 * Blocks the thread that runs it until another thread signals the given condition. LoopThread runs
 * it, so the whole queue pauses. With a null lock or condition it returns at once.
 */
package app.ble.task;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public class WaitTask implements QueueTask {
    public Condition condition;
    public Lock lock;

    public WaitTask(Lock lock2, Condition condition2) {
        this.lock = lock2;
        this.condition = condition2;
    }

    @Override // app.ble.task.QueueTask
    public void execute() {
        Lock lock2 = this.lock;
        if (lock2 != null && this.condition != null) {
            lock2.lock();
            try {
                // await releases the lock while blocked. After a signal or an interrupt, the lock
                // is released at the end.
                this.condition.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Throwable th) {
                this.lock.unlock();
                throw th;
            }
            this.lock.unlock();
        }
    }
}
