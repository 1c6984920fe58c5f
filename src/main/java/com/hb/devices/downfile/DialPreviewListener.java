/*
 * Callback that passes a dial preview image to its receiver as a Bitmap.
 */
package com.hb.devices.downfile;

import android.graphics.Bitmap;

public interface DialPreviewListener {
    void onPreview(Bitmap bitmap);
}
