package app.sdk.dial.callback;

import android.graphics.Bitmap;

/**
 * How an edited (DIY) dial goes: a preview of the choices so far, the transfer's progress when
 * it is saved to the device, and its end.
 */
public interface EditCallback {
    void onProgress(int progress, int total);

    void onPreview(Bitmap bitmap);

    void onSuccess();

    void onFail(int code);

    void onCancel();
}
