/*
 * Callback pair: onMessage passes a type string with a listener; onDone signals the end.
 */
package app.device.connect;

import app.callback.PairListener;

public interface ConnectCallback {
    void onMessage(String type, PairListener callback);

    void onDone();
}
