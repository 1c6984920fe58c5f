package com.calrovia.plugin.ble.link.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.calrovia.plugin.ble.utils.CharacteristicUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * The main service of a connected device and the characteristics its protocol uses. The
 * characteristics of the device's other own services (message push, file transfer) belong to the
 * protocol as well; the standard generic and device information services do not.
 */
public class GattService {
    public BluetoothGattService service;
    public BluetoothGatt gatt;
    public Queue<BluetoothGattCharacteristic> characteristicQueue;

    public GattService(BluetoothGatt gatt, BluetoothGattService service) {
        this.gatt = gatt;
        this.service = service;
    }

    public UUID getServiceUuid() {
        return service != null ? service.getUuid() : null;
    }

    public BluetoothGattService getService() {
        return service;
    }

    /**
     * The protocol's characteristics once set, otherwise every characteristic of the service.
     */
    public Queue<BluetoothGattCharacteristic> getCharacteristics() {
        if (characteristicQueue != null) {
            return characteristicQueue;
        }
        LinkedList<BluetoothGattCharacteristic> list = new LinkedList<>();
        if (service != null) list.addAll(service.getCharacteristics());
        List<BluetoothGattService> services = gatt != null ? gatt.getServices() : null;
        if (services != null) {
            for (BluetoothGattService other : services) {
                String name = CharacteristicUtils.getCharacteristicName(other.getUuid());
                if (other != service && !"1800".equals(name) && !"1801".equals(name) && !"180A".equals(name)) {
                    list.addAll(other.getCharacteristics());
                }
            }
        }
        return list;
    }

    public void setCharacteristics(Queue<BluetoothGattCharacteristic> queue) {
        this.characteristicQueue = queue;
    }

    public void setCharacteristicQueue(Queue<BluetoothGattCharacteristic> queue) {
        setCharacteristics(queue);
    }

    public String getCharacteristicNames() {
        return CharacteristicUtils.queueToString(getCharacteristics());
    }

    @Override
    public String toString() {
        return "GattService{" + CharacteristicUtils.format(getServiceUuid()) + "}";
    }
}
