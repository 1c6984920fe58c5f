package com.app.base.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Bitmaps the DIY dial editor makes itself.
 */
public class BitmapUtils {

    /** A width x height bitmap filled with the colour ("#RRGGBB" or "#AARRGGBB"). */
    public static Bitmap createColorBitmap(int width, int height, String color) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor(color));
        return bitmap;
    }
}
