package bracelet.service.dial;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Header of a dial template (little-endian): flag u8 (1 = assembled from sections), total output
 * length u32, section flags u8 (bit 0 header copy, bit 1 blocks, bit 2 scaled text), header copy
 * (source offset, destination offset, length: u32 each), block area (output offset u32, length
 * u32, entry count u8, then per entry type u8, subtype u8, payload length u16, payload), scaled
 * text (target width u16, target height u16, mode u8, output offset u32, length u32), background
 * (bit 3 of the section flags: type u8, output offset u32, length u32). A template
 * too short for a field leaves it 0.
 */
public class DialHeader {
    public int flag;
    public int totalLength;
    public boolean hasHeaderCopy;
    public boolean hasBlocks;
    public boolean hasScaledText;
    public int headerSrcOffset;
    public int headerDstOffset;
    public int headerLength;
    public int blocksOffset;
    public int blocksLength;
    public List<DialBlockEntry> blocks = new ArrayList<>();
    public int targetWidth;
    public int targetHeight;
    public int textMode;
    public int textOffset;
    public int textLength;
    public boolean hasBackground;
    public int backgroundType;
    public int backgroundOffset;
    public int backgroundLength;

    public DialHeader(byte[] data) {
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        try {
            flag = in.get() & 0xFF;
            totalLength = in.getInt();
            int sections = in.get() & 0xFF;
            hasHeaderCopy = (sections & 1) != 0;
            hasBlocks = (sections & 2) != 0;
            hasScaledText = (sections & 4) != 0;
            hasBackground = (sections & 8) != 0;
            headerSrcOffset = in.getInt();
            headerDstOffset = in.getInt();
            headerLength = in.getInt();
            blocksOffset = in.getInt();
            blocksLength = in.getInt();
            int count = in.get() & 0xFF;
            for (int i = 0; i < count; i++) {
                DialBlockEntry entry = new DialBlockEntry();
                entry.type = in.get() & 0xFF;
                entry.subType = in.get() & 0xFF;
                entry.payload = new byte[in.getShort() & 0xFFFF];
                in.get(entry.payload);
                blocks.add(entry);
            }
            targetWidth = in.getShort() & 0xFFFF;
            targetHeight = in.getShort() & 0xFFFF;
            textMode = in.get() & 0xFF;
            textOffset = in.getInt();
            textLength = in.getInt();
            backgroundType = in.get() & 0xFF;
            backgroundOffset = in.getInt();
            backgroundLength = in.getInt();
        } catch (java.nio.BufferUnderflowException e) {
            // a short template keeps the fields read so far
        }
    }

    @Override
    public String toString() {
        return "DialHeader{flag=" + flag + ", totalLength=" + totalLength + ", headerCopy=" + hasHeaderCopy + ", blocks="
                + blocks.size() + ", scaledText=" + hasScaledText + "}";
    }
}
