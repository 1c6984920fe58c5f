/*
 * Success and failure hooks plus onCode, which reports a single int code.
 */
package health.callback;

public interface IntResultCallback {
    void onSuccess();
    void onCode(int code);
    void onFailed();
}
