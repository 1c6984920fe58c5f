package app.ble.sync.callback;

/** Receives the band's live data frames (response type 0x87) while live data is switched on. */
public interface LiveBleCallback extends BleResultCallback {
}
