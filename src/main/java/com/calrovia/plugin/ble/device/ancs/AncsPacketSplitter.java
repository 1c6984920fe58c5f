package com.calrovia.plugin.ble.device.ancs;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a message packet into writes that fit the link.
 */
public class AncsPacketSplitter {
    public byte[] packet;

    public AncsPacketSplitter(byte[] packet) {
        this.packet = packet;
    }

    /**
     * A copy of the packet, to be sent back with another command.
     */
    public AncsPacketSplitter(byte[] packet, boolean copy) {
        this.packet = copy && packet != null ? packet.clone() : packet;
    }

    public void setCommand(int command) {
        if (packet != null && packet.length > 0) packet[0] = (byte) command;
    }

    public byte[] toBytes() {
        return packet;
    }

    /**
     * Writes of at most size bytes; null for an empty packet or size.
     */
    public List<byte[]> splitTextPackets(int size) {
        if (packet == null || packet.length == 0 || size <= 0) return null;
        List<byte[]> list = new ArrayList<>();
        for (int from = 0; from < packet.length; from += size) {
            int to = Math.min(packet.length, from + size);
            byte[] part = new byte[to - from];
            System.arraycopy(packet, from, part, 0, part.length);
            list.add(part);
        }
        return list;
    }

    public List<byte[]> splitImagePackets(int size) {
        return splitTextPackets(size);
    }
}
