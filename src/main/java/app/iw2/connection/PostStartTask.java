/*
 * Ends a connection start: it sets listenerAdded, registers the manager's BLE listener and then
 * connects to the manager's device. Because the listener is registered first, it receives this
 * attempt's events.
 */
package app.iw2.connection;

import app.ble.BleDeviceApi;
import app.clockdial.cloud.DeviceHelper;

public class PostStartTask implements Runnable
{
    public final Iw2ConnectionManager owner;

    public PostStartTask(Iw2ConnectionManager m) {
        owner = m;
    }

    @Override
    public void run() {
        owner.listenerAdded = true;
        BleDeviceApi.addBleListener(owner.bleListener);
        BleDeviceApi.connect(DeviceHelper.toBleDevice(owner.device));
    }
}
