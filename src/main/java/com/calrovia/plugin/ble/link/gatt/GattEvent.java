package com.calrovia.plugin.ble.link.gatt;

import java.util.UUID;

/**
 * One queued GATT operation of a worker.
 */
public class GattEvent {
    public CharacteristicAction action;
    public UUID serviceUuid;
    public UUID characteristicUuid;
    public byte[] data;
    public int writeType;
    public int mtu;
    public GattWriteResult writeResult;

    public GattEvent(CharacteristicAction action, UUID serviceUuid, UUID characteristicUuid) {
        this.action = action;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

    public CharacteristicAction getAction() {
        return action;
    }

    public UUID getServiceUuid() {
        return serviceUuid;
    }

    public UUID getCharacteristicUuid() {
        return characteristicUuid;
    }

    public byte[] getData() {
        return data;
    }

    public GattWriteResult getWriteResult() {
        return writeResult;
    }

    @Override
    public String toString() {
        return "GattEvent{" + action + ", " + characteristicUuid + "}";
    }
}
