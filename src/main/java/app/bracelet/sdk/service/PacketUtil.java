package app.bracelet.sdk.service;

import bracelet.service.BleProtocol;

/**
 * Packet helpers: builds a band frame (see BleProtocol), and keeps the size of one BLE packet,
 * which follows the MTU the watch agreed (3 bytes of it are ATT overhead).
 */
public class PacketUtil {
    public static final int DEFAULT_MTU = 23;

    public static int maxMtu = DEFAULT_MTU;
    public static boolean mtuReady;

    public static byte[] buildPacket(byte[] payload, byte version, int command) {
        return BleProtocol.buildFrame(payload, version, command, false);
    }

    public static void setMaxMtu(int mtu) {
        maxMtu = mtu;
    }

    public static void setMtuReady(boolean ready) {
        mtuReady = ready;
    }

    /** Bytes of payload one packet carries: the agreed MTU once known, else the default. */
    public static int getPacketSize() {
        return (mtuReady ? maxMtu : DEFAULT_MTU) - 3;
    }
}
