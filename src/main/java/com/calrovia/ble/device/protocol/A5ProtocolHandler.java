package com.calrovia.ble.device.protocol;

import com.calrovia.ble.device.callback.BaseCommandCallback;
import com.calrovia.ble.device.data.Packet;
import com.calrovia.plugin.ble.device.proto.A5.parser.A5ProtoDecoder;
import com.calrovia.plugin.ble.device.proto.ProtoDecoderListener;
import com.calrovia.plugin.ble.device.proto.ProtoPacket;

import java.util.Collection;
import java.util.UUID;

/**
 * A5 pedometer frames, reassembled by the plugin's {@link A5ProtoDecoder} (serial number, frame
 * index and count, XOR check) and handed on as packets whose command is the first content byte.
 */
public class A5ProtocolHandler extends BaseProtocolHandler {

    public static final String DEFAULT_VERSION = "AA01";

    public final A5ProtoDecoder decoder;

    public A5ProtocolHandler(String macAddress, BaseCommandCallback callback) {
        super(macAddress, callback);
        decoder = new A5ProtoDecoder(macAddress, new ProtoDecoderListener() {
            @Override
            public void onPacketReceived(String deviceMac, ProtoPacket packet) {
                if (A5ProtocolHandler.this.callback != null) A5ProtocolHandler.this.callback.onPacketReceived(deviceMac, toPacket(packet));
            }

            @Override
            public void onUntreatedPackets(String deviceMac, Collection datas) {
                if (A5ProtocolHandler.this.callback != null) A5ProtocolHandler.this.callback.onUntreatedPackets(deviceMac, datas);
            }

            @Override
            public void onLoginResponse(String deviceMac, ProtoPacket packet) {
                if (A5ProtocolHandler.this.callback != null) A5ProtocolHandler.this.callback.onLoginRequest(deviceMac, toPacket(packet));
            }
        });
    }

    public static Packet toPacket(ProtoPacket proto) {
        if (proto == null) return null;
        byte[] content = proto.contentData != null ? proto.contentData : new byte[0];
        int command = content.length > 0 ? content[0] & 0xFF : 0;
        byte[] payload = new byte[Math.max(0, content.length - 1)];
        if (payload.length > 0) System.arraycopy(content, 1, payload, 0, payload.length);
        int serial = 0;
        try {
            serial = Integer.parseInt(proto.packetSerialNumber, 16);
        } catch (Exception e) {
            // no serial number
        }
        return new Packet(command, 1, serial, payload, content, proto.verified);
    }

    /** The frames of one command under the given packet sequence number (the device id is not part of the frame). */
    public byte[] encode(String deviceId, byte[] content, int sequence) {
        return decoder.encodePackage(String.format("%04X", sequence & 0xFFFF), content, DEFAULT_VERSION);
    }

    /** The frames to write for one command (command byte first). */
    public byte[] encodeCommand(byte[] content) {
        return decoder.encodePackage(null, content, DEFAULT_VERSION);
    }

    @Override
    public void handleCharacteristic(UUID characteristicUuid, byte[] data) {
        handleCharacteristic(characteristicUuid, data, DEFAULT_VERSION);
    }

    @Override
    public void handleCharacteristic(UUID characteristicUuid, byte[] data, String commandVersion) {
        decoder.decodePackage(characteristicUuid, data, commandVersion);
    }
}
