/*
 * A single-method callback that PermissionRequestTask fires when the reported count is 1.
 */
package app.bluetooth.prompt;

public interface PermissionGrantedCallback {
    void onComplete();
}
