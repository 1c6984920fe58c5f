package app.ble.sync.callback;

/** Receives the band's streamed log frames (response type 0x8b) for the request that asked for them. */
public interface LogBleCallback extends BleResultCallback {
}
