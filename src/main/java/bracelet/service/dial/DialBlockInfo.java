package bracelet.service.dial;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Payload of a picture block (little-endian): template offset of its frames u32, enabled u8,
 * frame count u16, position x u16 and y u16, frame width u16 and height u16.
 */
public class DialBlockInfo {
    public int baseOffset;
    public int enabled;
    public int frameCount;
    public int offsetX;
    public int offsetY;
    public int width;
    public int height;

    public DialBlockInfo(byte[] payload) {
        ByteBuffer in = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
        try {
            baseOffset = in.getInt();
            enabled = in.get() & 0xFF;
            frameCount = in.getShort() & 0xFFFF;
            offsetX = in.getShort() & 0xFFFF;
            offsetY = in.getShort() & 0xFFFF;
            width = in.getShort() & 0xFFFF;
            height = in.getShort() & 0xFFFF;
        } catch (java.nio.BufferUnderflowException e) {
            // a short payload keeps the fields read so far
        }
    }

    @Override
    public String toString() {
        return "DialBlockInfo{baseOffset=" + baseOffset + ", enabled=" + enabled + ", frameCount=" + frameCount + ", x=" + offsetX
                + ", y=" + offsetY + ", " + width + "x" + height + "}";
    }
}
