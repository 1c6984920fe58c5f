package com.calrovia.ble.device.protocol;

import com.calrovia.ble.device.callback.BaseCommandCallback;
import com.calrovia.ble.device.data.Packet;

import java.util.UUID;

/**
 * The plain protocols (A2, A3 and the standard services): every notification is one packet whose
 * first byte is the command.
 */
public class GenericProtocolHandler extends BaseProtocolHandler {

    public GenericProtocolHandler(String macAddress, BaseCommandCallback callback) {
        super(macAddress, callback);
    }

    @Override
    public void handleCharacteristic(UUID characteristicUuid, byte[] data) {
        if (data == null || data.length == 0 || callback == null) return;
        byte[] payload = new byte[data.length - 1];
        System.arraycopy(data, 1, payload, 0, payload.length);
        callback.onPacketReceived(macAddress, new Packet(data[0] & 0xFF, 1, 0, payload, data, true));
    }
}
