package app.bracelet.sdk.service;

/**
 * Lookup table of the reflected CRC-32 (polynomial 0xEDB88320).
 */
public class CrcTable {
    public static final int[] TABLE = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            }
            TABLE[n] = c;
        }
    }
}
