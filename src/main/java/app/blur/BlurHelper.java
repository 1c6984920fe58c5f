/*
 * Blurs bitmaps in place with the RenderScript intrinsic blur. init must run before blur, because
 * it creates the shared RenderScript from the application context. Later init calls return early.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurHelper {
    public static BlurHelper instance;

    public static RenderScript renderScript;

    public static void init(Context context) {
        if (instance != null) return;
        instance = new BlurHelper();
        renderScript = RenderScript.create(context.getApplicationContext());
    }

    /**
     * Writes the blurred pixels back over the input bitmap and returns that same bitmap. The two
     * allocations and the script are created and destroyed on each call. The intrinsic accepts a
     * radio above 0 and at most 25.
     */
    public Bitmap blur(Bitmap bitmap, int radio) {
        Allocation origin = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation target = Allocation.createTyped(renderScript, origin.getType());
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript,
                Element.U8_4(renderScript));
        blurScript.setRadius(radio);
        blurScript.setInput(origin);
        blurScript.forEach(target);
        target.copyTo(bitmap);
        origin.destroy();
        target.destroy();
        blurScript.destroy();
        return bitmap;
    }
}
