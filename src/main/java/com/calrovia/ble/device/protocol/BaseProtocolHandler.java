package com.calrovia.ble.device.protocol;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.device.callback.BaseCommandCallback;

import java.util.UUID;

/**
 * Turns the bytes a device notifies into {@link com.calrovia.ble.device.data.Packet}s for one
 * device and hands them to its command callback. Each protocol frames its packets its own way.
 */
public abstract class BaseProtocolHandler {

    public String macAddress;
    public LsDeviceInfo deviceInfo;
    public BaseCommandCallback callback;

    public BaseProtocolHandler(String macAddress, BaseCommandCallback callback) {
        this.macAddress = macAddress;
        this.callback = callback;
    }

    public void setCallback(BaseCommandCallback callback) {
        this.callback = callback;
    }

    /** One notification or indication of the given characteristic. */
    public abstract void handleCharacteristic(UUID characteristicUuid, byte[] data);

    /** As {@link #handleCharacteristic(UUID, byte[])}, for protocols that carry a command version. */
    public void handleCharacteristic(UUID characteristicUuid, byte[] data, String commandVersion) {
        handleCharacteristic(characteristicUuid, data);
    }

    public void receive(UUID characteristicUuid, byte[] data) {
        handleCharacteristic(characteristicUuid, data);
    }

    public void onDataReceived(UUID characteristicUuid, byte[] data) {
        handleCharacteristic(characteristicUuid, data);
    }

    public void handleReceivedData(UUID characteristicUuid, byte[] data, String commandVersion) {
        handleCharacteristic(characteristicUuid, data, commandVersion);
    }

    /** The acknowledgment of the last packet received, or null for protocols without one. */
    public byte[] encode(boolean ack) {
        return null;
    }
}
