package com.calrovia.plugin.ble.device.ancs;

import java.util.Arrays;

/**
 * A packet the watch indicates on a message characteristic: command, length, message id, then a
 * control code or status.
 */
public class AncsNotification {
    public byte[] packetData;
    public boolean isImage;
    public int command;
    public int msgId;
    public int value;

    public AncsNotification(byte[] packet, boolean isImage) {
        this.packetData = packet;
        this.isImage = isImage;
        if (packet != null && packet.length >= 3) {
            command = packet[0] & 0xFF;
            msgId = packet[2] & 0xFF;
            value = packet.length > 3 ? packet[3] & 0xFF : 0;
        }
    }

    public byte[] getPacketData() {
        return packetData;
    }

    public int getCommand() {
        return command;
    }

    public int getMsgId() {
        return msgId;
    }

    public int getControlCode() {
        return value;
    }

    public int getStatus() {
        return value;
    }

    /**
     * An image packet is complete when its length byte covers the whole packet.
     */
    public boolean isComplete() {
        return packetData != null && packetData.length >= 2 && (packetData[1] & 0xFF) + 2 <= packetData.length;
    }

    public String getDetail() {
        return Arrays.toString(packetData);
    }

    @Override
    public String toString() {
        return "AncsNotification{command=" + command + ", msgId=" + msgId + ", value=" + value + "}";
    }
}
