package app.bluetooth.prompt;

/**
 * Completion signal. PermissionRequestTask invokes it only when the count is 1.
 */
public interface Callback2 {
    void onComplete();
}
