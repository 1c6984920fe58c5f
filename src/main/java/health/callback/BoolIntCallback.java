/*
 * One hook that delivers a boolean and an int together; it has one method, so a lambda fits.
 */
package health.callback;

public interface BoolIntCallback {
    void onResult(boolean flag, int value);
}
