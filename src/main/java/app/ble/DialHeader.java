package app.ble;

/**
 * The fixed parts of a custom dial file for these watches, around the two images: the 64-byte
 * file header (the dial builder writes the body length into bytes 14 to 17 and the header CRC
 * into bytes 60 to 63), the dictionary block before the background and the update block before
 * the preview. The watch's own block contents are not part of the project, so both blocks are
 * empty and the header holds only the fields the builder fills.
 */
public class DialHeader {
    public static DialHeader instance;
    public byte[] header = new byte[64];
    public byte[] dictionary = new byte[0];
    public byte[] updateZip = new byte[0];
}
