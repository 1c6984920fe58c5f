/*
 * A unit of work that LoopThread runs, one task at a time, on its own thread.
 */
package app.ble.task;

public interface QueueTask {
    void execute();
}
