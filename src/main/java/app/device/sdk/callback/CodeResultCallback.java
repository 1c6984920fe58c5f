package app.device.sdk.callback;

/**
 * Result of a device or settings operation: a code and its message.
 */
public interface CodeResultCallback {
    void onResult(int code, String message);
}
