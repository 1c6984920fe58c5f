/*
 * Holds the shared state for one GATT connection in a single lazily built instance: the open gatt,
 * listeners, a characteristic cache, transfer counters and a main-thread Handler.
 * initCharacteristic resolves characteristics through the cache, and enableNotification builds on
 * it. The timeout Runnable ties this class to TaskScheduler, because running it empties that
 * scheduler's whole queue.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ble.queue.TaskScheduler;

import java.util.HashMap;
import java.util.UUID;

public class WatchManager {
    public static WatchManager INSTANCE;
    public ConnectionCallback connectionCallback;
    public BluetoothGatt gatt;
    /**
     * Keyed by characteristic UUID alone, so the service UUID passed with a lookup plays no part
     * once an entry exists.
     */
    public HashMap<UUID, BluetoothGattCharacteristic> hashMap;
    public Handler handler;
    public GattCallback listener;
    public PlateListener plateListener;
    public int pollInterval;
    public Runnable timeoutTask;
    public int totalCount;
    public int receivedCount;
    public int progressCount;
    public byte[] plateData;
    public boolean plateReceivedFinished;

    public WatchManager() {
        this.hashMap = new HashMap<>();
        this.mtuSize = 244;
        // Bound to the main looper, so anything posted here runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.pollInterval = 100;
        // When run, it drops every task queued in TaskScheduler, not just the current one. It then
        // reports error 1002 to the listener, but only if one is set.
        this.timeoutTask = new Runnable() {
            @Override
            public void run() {
                TaskScheduler.getInstance().taskQueue.clear();
                if (WatchManager.this.listener != null) {
                    WatchManager.this.listener.onError(1002);
                }
            }
        };
        this.totalCount = 0;
        this.receivedCount = 0;
        this.progressCount = 0;
        this.plateReceivedFinished = true;
    }
    public int mtuSize;

    public static WatchManager getInstance() {
        if (INSTANCE == null) {
            synchronized (WatchManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WatchManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * A cache hit returns at once. A missing service returns null and caches nothing. A missing
     * characteristic stores null, and since a null lookup counts as a miss, the next call asks the
     * service again.
     */
    public final BluetoothGattCharacteristic initCharacteristic(BluetoothGatt gatt2, UUID uUid, UUID uUid2) {
        if (this.hashMap.get(uUid2) != null) {
            return this.hashMap.get(uUid2);
        }
        BluetoothGattService service = gatt2.getService(uUid);
        if (service == null) {
            Log.e("QcWatchManager", "initTheCharacteristic: can't find service uuid=" + uUid);
            return null;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uUid2);
        this.hashMap.put(uUid2, characteristic);
        return characteristic;
    }

    /**
     * Turns on notifications of a characteristic: locally, then on the band through its 0x2902
     * descriptor.
     */
    public final void enableNotification(BluetoothGatt gatt2, UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGattCharacteristic characteristic = initCharacteristic(gatt2, serviceUuid, characteristicUuid);
        // A false result here, or no characteristic at all, ends the call before any descriptor
        // write.
        if (characteristic == null || !gatt2.setCharacteristicNotification(characteristic, true)) {
            Log.e("QcWatchManager", "enableNotification failed: " + characteristicUuid);
            return;
        }
        // Without a 0x2902 descriptor, the local notification setting stays on and no write is
        // sent.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BleUuids.CLIENT_CONFIG_UUID);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt2.writeDescriptor(descriptor);
        }
    }
}
