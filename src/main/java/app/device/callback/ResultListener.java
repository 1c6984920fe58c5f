/*
 * Callback that reports whether an operation succeeded.
 */
package app.device.callback;

public interface ResultListener {
    void onResult(boolean isSuccess);
}
