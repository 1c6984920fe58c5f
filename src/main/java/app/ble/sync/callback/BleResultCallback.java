package app.ble.sync.callback;

/**
 * Outcome of a band command or transfer: a code (0 success, other values the step or error the
 * sender reports) and its data. Senders call onEvent or onResult; both reach onEvent.
 */
public interface BleResultCallback {
    void onEvent(int code, Object data);

    default void onResult(int code, Object data) {
        onEvent(code, data);
    }
}
