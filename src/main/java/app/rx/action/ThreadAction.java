/*
 * Scheduling abstraction passed to Action.doAction; MainThreadAction implements execute by posting
 * the task to the Android main thread.
 */
package app.rx.action;

public abstract class ThreadAction {
    public abstract void execute(MainThreadTask task);
}
