/*
 * Connection entry points a driver exposes: toggling auto-bind, connecting, switching to or
 * binding a given device, and cancelling, with int results.
 */
package app.device.connect;

import com.hb.devices.bo.HbBleDevice;

import app.callback.IntResultCallback;

public interface ConnectApi {
    void setAutoBind(boolean b);

    void connectTo(IntResultCallback connCallback);

    void switchToDevice(HbBleDevice device, IntResultCallback connCallback);

    void startConnAndBind(HbBleDevice device, IntResultCallback callback);

    void cancel();
}
