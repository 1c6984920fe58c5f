/*
 * Prepares a connected session for incoming data. It marks the shared BleGattManager as receiving,
 * gives the session's gatt to WatchManager and has WatchManager enable notification for the write
 * characteristic. It then turns on local notification for the notify characteristic and writes
 * that characteristic's client configuration descriptor. It ends by setting WatchManager's MTU
 * size and poll interval.
 */
package app.ble.sync;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import app.ble.gatt.BleUuids;
import app.ble.gatt.WatchManager;

public class EnableNotifyTask implements Runnable {
    public final BleGattManager session;

    public EnableNotifyTask(BleGattManager session) {
        this.session = session;
    }

    @Override
    public void run() {
        // With no gatt on the session the task does nothing.
        if (session.gatt != null) {
            BleGattManager.getInstance().receiving = true;
            WatchManager manager = WatchManager.getInstance();
            BluetoothGatt gatt = session.gatt;
            manager.gatt = gatt;
            gatt.getServices();
            manager.enableNotification(gatt, BleUuids.SERVICE_UUID, BleUuids.WRITE_CHAR_UUID);
            // 打开通知特征值的本地通知并写入描述符
            WatchManager notifyManager = WatchManager.getInstance();
            BluetoothGatt notifyGatt = notifyManager.gatt;
            if (notifyGatt != null) {
                BluetoothGattService service = notifyGatt.getService(BleUuids.SERVICE_UUID);
                if (service != null) {
                    BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleUuids.NOTIFY_CHAR_UUID);
                    // On Android this call only enables local delivery; the peer starts sending
                    // once the descriptor write below succeeds, and that write completes
                    // asynchronously through the gatt callback.
                    if (!notifyManager.gatt.setCharacteristicNotification(characteristic, true)) {
                        Log.i("QcWatchManager", "open local notify failed");
                    } else {
                        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BleUuids.CLIENT_CONFIG_UUID);
                        if (descriptor == null) {
                            Log.i("QcWatchManager", "descriptor is null, execute failed");
                        } else {
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            notifyManager.gatt.writeDescriptor(descriptor);
                        }
                    }
                }
            }
            // These are set whether or not the notification steps above succeeded.
            WatchManager.getInstance().mtuSize = 244;
            WatchManager.getInstance().pollInterval = 60;
        }
    }
}
