/*
 * Start and success hooks around onRange, which reports a progress value against a total.
 */
package health.callback;

public interface RangeCallback {
    void onStart();
    void onRange(int progress, int total);
    void onSuccess();
}
