package app.ble.o;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/** Turns a dial image into the bytes the watch shows: its pixels in the bitmap's own format (RGB_565 here). */
public class BitmapCompressor {
    public static BitmapCompressor instance;

    public byte[] compress(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }
}
