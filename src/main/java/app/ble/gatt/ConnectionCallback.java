package app.ble.gatt;

/**
 * Outcome of setting a watch face on the band: one method for success and one for failure.
 */
public interface ConnectionCallback {
    void onSuccess();

    void onFailed();
}
