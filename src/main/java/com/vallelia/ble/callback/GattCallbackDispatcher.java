/*
 * Forwards GATT characteristic events, on the calling thread, to every listener registered in
 * CallBackManager, in registration order.
 */
package com.vallelia.ble.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.List;

/**
 * 专门用来分发收到固件返回的信息
 */
public class GattCallbackDispatcher {

    public interface GattCharacteristicListener{
        void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

        void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
    }

    public static void notifyCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic){

        List<GattCharacteristicListener> listeners = CallBackManager.getInstance()
                .getGattCharacteristicListeners();
        // The loop runs over a snapshot, so listeners may unregister during delivery. An exception
        // thrown by one listener stops delivery to the rest.
        for (GattCharacteristicListener tmp:listeners){tmp.onCharacteristicChanged(gatt,characteristic);}
    }

    public static void notifyCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status){

        List<GattCharacteristicListener> listeners = CallBackManager.getInstance()
                .getGattCharacteristicListeners();
        // The write status is passed to each listener unchanged.
        for (GattCharacteristicListener tmp:listeners){tmp.onCharacteristicWrite(gatt,characteristic,status);}
    }
}
