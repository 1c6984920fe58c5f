/*
 * Work that MainThreadAction runs on the Android main thread when passed to ThreadAction.execute.
 */
package app.rx.action;

public interface MainThreadTask {
    void runMainThread();
}
