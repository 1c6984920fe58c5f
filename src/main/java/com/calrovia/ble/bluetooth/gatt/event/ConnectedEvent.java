package com.calrovia.ble.bluetooth.gatt.event;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A device is connected and its services are known.
 */
public class ConnectedEvent {
    public final String macAddress;
    public final BluetoothGatt gatt;
    public final BluetoothGattService mainService;

    public ConnectedEvent(String macAddress, BluetoothGatt gatt, BluetoothGattService mainService) {
        this.macAddress = macAddress;
        this.gatt = gatt;
        this.mainService = mainService;
    }

    /**
     * Without a device: NotificationMonitorService posts this when the system binds the
     * notification listener, which brings the notification settings screens back.
     */
    public ConnectedEvent() {
        this(null, null, null);
    }

    public String getMacAddress() {
        return macAddress;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public UUID getMainService() {
        return mainService != null ? mainService.getUuid() : null;
    }

    /**
     * The UUIDs of all services of the device.
     */
    public List<UUID> getServices() {
        List<UUID> uuids = new ArrayList<>();
        if (gatt != null && gatt.getServices() != null) {
            for (BluetoothGattService service : gatt.getServices()) {
                uuids.add(service.getUuid());
            }
        }
        return uuids;
    }

    public List<UUID> getServiceUuids() {
        return getServices();
    }

    public List<UUID> getUuids() {
        return getServices();
    }

    /**
     * How many services the device has.
     */
    public int getServiceFlags() {
        return getServices().size();
    }

    @Override
    public String toString() {
        return "ConnectedEvent{" + macAddress + ", main=" + getMainService() + "}";
    }
}
