package com.calrovia.ble.connect;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bluetooth.gatt.event.ConnectedEvent;
import com.calrovia.ble.device.data.GattResponse;

import java.util.UUID;

/**
 * The GATT events of a worker's link. Each method does nothing unless overridden; where a
 * subclass uses another name for the same event, the default hands it on.
 */
public abstract class BaseConnectionCallback {

    public void onConnectStateChanged(String macAddress, DeviceConnectState state) {
        onConnectionStateChanged(macAddress, state);
    }

    public void onConnectionStateChanged(String macAddress, DeviceConnectState state) {
    }

    public void onConnected(ConnectedEvent event) {
        onServicesDiscovered(event);
    }

    public void onServicesDiscovered(ConnectedEvent event) {
        onServiceDiscovered(event);
    }

    public void onServiceDiscovered(ConnectedEvent event) {
    }

    public void onCharacteristicStatus(CharacteristicStatus status, boolean success, UUID serviceUuid, UUID characteristicUuid) {
        onCharacteristicStatusChanged(status, success, serviceUuid, characteristicUuid);
    }

    public void onCharacteristicStatusChanged(CharacteristicStatus status, boolean success, UUID serviceUuid, UUID characteristicUuid) {
    }

    public void onCharacteristicChanged(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        onDataNotified(serviceUuid, characteristicUuid, data);
    }

    public void onDataNotified(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
    }

    public void onCharacteristicRead(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        onDataReceived(serviceUuid, characteristicUuid, data);
    }

    public void onDataReceived(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
    }

    public void onCharacteristicWrite(UUID serviceUuid, UUID characteristicUuid, byte[] data, GattResponse response) {
        onDataWritten(serviceUuid, characteristicUuid, data, response);
    }

    public void onDataWritten(UUID serviceUuid, UUID characteristicUuid, byte[] data, GattResponse response) {
        onDataReceivedWithCallback(serviceUuid, characteristicUuid, data, response);
    }

    public void onDataReceivedWithCallback(UUID serviceUuid, UUID characteristicUuid, byte[] data, GattResponse response) {
        onDataWritten(serviceUuid, characteristicUuid, data);
    }

    public void onDataWritten(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
    }

    public void onKeepAlive(String macAddress) {
    }

    public void onConnectTimeout(String macAddress) {
    }

    public void onConnectionMessage(String message) {
    }

    public void onDeviceAddressReceived(String macAddress) {
    }
}
