/*
 * Callback that delivers a single int result.
 */
package app.callback;

public interface IntResultCallback {
    
    void onResult(int value);
}
