/*
 * Describes one queued GATT operation: a characteristic, the payload bytes and optional write
 * settings. Instances come only from the static factories. Each factory calls a private
 * constructor that first stores the characteristic and payload and then sets its own subset of
 * callback, flag, timeout or expectResponse; anything not set keeps its default. Equality compares
 * the payload bytes alone.
 */
package com.teldazo.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import sdk.ble.connect.callback.WriteCallback;
import app.ble.util.HexUtils;

import java.util.Arrays;

public class Request {
    /**
     * Default for timeOut on every request unless createWithTimeout supplies another value; the
     * unit is not fixed here.
     */
    public static final int defaultTimeout = 5;
    public BluetoothGattCharacteristic characteristic;
    public byte[] value;
    public WriteCallback callback;
    /**
     * Only createWithFlag and createWithTimeout set flag; other requests keep 0.
     */
    public int flag;
    /**
     * Only createWithResponse sets this; it is false otherwise.
     */
    public boolean expectResponse;
    public enum Type {
        CREATE_BOND,
        WRITE,
        READ,
        WRITE_DESCRIPTOR,
        READ_DESCRIPTOR,
        ENABLE_NOTIFICATIONS,
        ENABLE_INDICATIONS,
        READ_BATTERY_LEVEL,
        ENABLE_BATTERY_LEVEL_NOTIFICATIONS,
        DISABLE_BATTERY_LEVEL_NOTIFICATIONS,
        ENABLE_SERVICE_CHANGED_INDICATIONS,
    }

    /**
     * Starts false and nothing in this class changes it; toString prints it as isTimeOut.
     */
    public boolean timedOut;
    public int timeOut = defaultTimeout;

    /**
     * No factory sets responseType, so it stays 0 unless assigned directly.
     */
    public int responseType;
    /**
     * Stores the caller's array reference, not a copy, so changing that array afterwards also
     * changes this request's payload and its equality.
     */
    private Request(BluetoothGattCharacteristic characteristic, byte[] value) {
        this.characteristic = characteristic;
        this.value = value;

    }

    public static Request create(BluetoothGattCharacteristic characteristic, byte[] value) {
        return new Request(characteristic, value);
    }
    /**
     * 创建一个带回调的request
     */
    public static Request createWithCallback(BluetoothGattCharacteristic characteristic, byte[] value, WriteCallback writeCallback) {
        return new Request(characteristic, value, writeCallback);
    }

    public static Request createWithFlag(BluetoothGattCharacteristic characteristic, byte[] value,
                                         WriteCallback writeCallback, int flag) {
        return new Request(characteristic, value, writeCallback, flag);
    }

    public static Request createWithTimeout(BluetoothGattCharacteristic characteristic, byte[] value,
                                         WriteCallback writeCallback, int flag, int timeout) {
        return new Request(characteristic, value, writeCallback, flag, timeout);
    }

    public static Request createWithResponse(BluetoothGattCharacteristic characteristic, byte[] value,
                                            WriteCallback writeCallback, boolean isResponse) {
        return new Request(characteristic, value, writeCallback, isResponse);
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        Request request = (Request) obj;
        // Only the payload counts: requests with identical bytes but different characteristics,
        // callbacks or flags are equal, and two null payloads are equal too.
        return Arrays.equals(request.value, value);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Request{");
        // Payload is printed as hex through HexUtils; the characteristic is not included.
        sb.append(", value=").append(HexUtils.bytesToHex(value));
        sb.append(", callback=").append(callback);
        sb.append(", flag=").append(flag);
        sb.append(", isTimeOut=").append(timedOut);
        sb.append(", timeOut=").append(timeOut);
        sb.append(", respnseType=").append(responseType);
        sb.append('}');
        return sb.toString();
    }

    private Request(BluetoothGattCharacteristic characteristic, byte[] value, WriteCallback callback) {
        this(characteristic, value);
        this.callback = callback;
    }

    private Request(BluetoothGattCharacteristic characteristic, byte[] value, WriteCallback callback, int flag) {
        this(characteristic, value);
        this.callback = callback;
        this.flag = flag;
    }

    /**
     * The given timeout replaces the default of 5.
     */
    private Request(BluetoothGattCharacteristic characteristic, byte[] value, WriteCallback callback, int flag, int timeout) {
        this(characteristic, value);
        this.callback = callback;
        this.flag = flag;
        this.timeOut = timeout;
    }
    private Request(BluetoothGattCharacteristic characteristic, byte[] value, WriteCallback callback, boolean isResponse) {
        this(characteristic, value);
        this.callback = callback;
        this.expectResponse = isResponse;
    }

    private Request(BluetoothGattCharacteristic characteristic, byte[] value, WriteCallback callback, boolean isResponse, int timeout) {
        this(characteristic, value);
        this.callback = callback;
        this.timeOut = timeout;
    }
}
