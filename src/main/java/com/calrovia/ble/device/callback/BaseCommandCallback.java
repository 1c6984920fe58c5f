package com.calrovia.ble.device.callback;

import com.calrovia.ble.device.data.Packet;

import java.util.Collection;

/**
 * Receives the packets a protocol handler decodes. Each method does nothing unless overridden;
 * where a subclass uses another name for the same event, the default hands it on.
 */
public abstract class BaseCommandCallback {

    public void onPacketReceived(String macAddress, Packet packet) {
        onCommandResult(macAddress, packet);
    }

    public void onCommandResult(String macAddress, Packet packet) {
        onMeasureDataReceived(macAddress, packet);
    }

    public void onMeasureDataReceived(String macAddress, Packet packet) {
    }

    public void onLoginRequest(String macAddress, Packet packet) {
        onAuthResultReceived(macAddress, packet);
    }

    /** A handler that reads every command by its code (A6PacketHandler) gets the login request too. */
    public void onAuthResultReceived(String macAddress, Packet packet) {
        onPacketReceived(macAddress, packet);
    }

    public void onUntreatedPackets(String macAddress, Collection packets) {
        onUntreatedPacket(macAddress, packets);
    }

    public void onUntreatedPacket(String macAddress, Collection packets) {
    }

    public void onIgnoredEvent(String macAddress, String text) {
    }

    public void onWechatDataReceived(String macAddress, String message) {
    }
}
