package com.zaldevel.ble;

/**
 * Packets of the watch link. Numbers are two bytes, low byte first.
 * <ul>
 * <li>start packet: 00 00 00 00 count(2), the number of data packets that follow;</li>
 * <li>data packet: index(2) from 1, then up to mtu - 2 bytes of the message;</li>
 * <li>control packets 00 00 01 code: 01 ready for data (start ack), 02 busy, 03 all received (ack),
 * 05 index(2) resend that data packet.</li>
 * </ul>
 */
public class PacketBuilder {
    /** Data packets of the command being sent, set by buildHeader. */
    public static int packetCount = 0;

    public static byte[] buildHeader(int mtu, byte[] data) {
        packetCount = (data.length + mtu - 3) / (mtu - 2);
        return new byte[]{0, 0, 0, 0, (byte) (packetCount & 0xFF), (byte) ((packetCount >> 8) & 0xFF)};
    }

    public static byte[] buildPacket(byte[] data, int index) {
        byte[] packet = new byte[data.length + 2];
        packet[0] = (byte) (index & 0xFF);
        packet[1] = (byte) ((index >> 8) & 0xFF);
        System.arraycopy(data, 0, packet, 2, data.length);
        return packet;
    }

    public static byte[] buildStartAck() {
        return new byte[]{0, 0, 1, 1, 0, 0};
    }

    public static byte[] buildAck() {
        return new byte[]{0, 0, 1, 3, 0, 0};
    }

    public static byte[] buildResendRequest(int index) {
        return new byte[]{0, 0, 1, 5, (byte) (index & 0xFF), (byte) ((index >> 8) & 0xFF)};
    }
}
