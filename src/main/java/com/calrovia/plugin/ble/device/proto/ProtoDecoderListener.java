package com.calrovia.plugin.ble.device.proto;

import java.util.Collection;

/**
 * Told by a decoder about each complete packet it has reassembled.
 */
public interface ProtoDecoderListener {

    void onPacketReceived(String deviceMac, ProtoPacket packet);

    /**
     * Frames that never made up a complete packet.
     */
    void onUntreatedPackets(String deviceMac, Collection datas);

    /**
     * The device's login packet, which opens every A5 session.
     */
    void onLoginResponse(String deviceMac, ProtoPacket packet);
}
