package bracelet.service;

/**
 * The bulk data being uploaded (dial or firmware with its header and checksum) and how it is cut
 * into blocks of packets.
 */
public class ReissueDataHolder {
    public static ReissueDataHolder instance;

    public byte[] data;
    public int totalLength;
    public int firstPacketSize;
    public int packetsPerBlock;
    public int blockSize;
    public int blockCount;
    public int lastBlockPacketCount;

    public static synchronized ReissueDataHolder getInstance() {
        if (instance == null) {
            instance = new ReissueDataHolder();
        }
        return instance;
    }
}
