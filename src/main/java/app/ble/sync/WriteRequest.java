/*
 * Carries one pending characteristic write: the target characteristic, the payload, a result
 * callback, a flag and a timeout.
 */
package app.ble.sync;

import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.sync.callback.BleResultCallback;
import app.ble.util.ByteUtils;

import java.util.Arrays;

public class WriteRequest {
    public BluetoothGattCharacteristic characteristic;
    public byte[] value;
    public BleResultCallback callback;
    public int flag;
    /**
     * The initializer is replaced by the constructor, the only one here, which always sets
     * timeout.
     */
    public int timeout = 5;    // 默认超时

    public WriteRequest(BluetoothGattCharacteristic characteristic, byte[] value, BleResultCallback bleResultCallback, int flag, int timeout) {
        this.characteristic = characteristic;
        this.value = value;
        this.callback = bleResultCallback;
        this.flag = flag;
        this.timeout = timeout;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        WriteRequest other = (WriteRequest) obj;
        return Arrays.equals(other.value, value);
    }

    @Override
    public String toString() {
        return "Request{" +
                ", value=" + ByteUtils.toHexString(value) +
                ", callback=" + callback +
                ", flag=" + flag +
                ", isTimeOut=" + false +
                ", timeOut=" + timeout +
                ", respnseType=" + 0 +
                '}';
    }
}
