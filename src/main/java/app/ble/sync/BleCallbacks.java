package app.ble.sync;

import app.ble.sync.callback.BleResultCallback;

/** Callbacks BleDeviceApi wraps around a caller's callback. */
public class BleCallbacks {

    /** Hands the reply of a day-data query on to the caller's callback. */
    public static class HealthDataCallback implements BleResultCallback {
        public final BleResultCallback callback;

        public HealthDataCallback(BleResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onEvent(int code, Object data) {
            if (callback != null) {
                callback.onEvent(code, data);
            }
        }
    }
}
