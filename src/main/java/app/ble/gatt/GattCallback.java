/*
 * Callback for a GATT job: completion, an int error code, or an int progress value.
 */
package app.ble.gatt;

public interface GattCallback {
    void onComplete();

    void onError(int i);

    void onProgress(int i);
}
