package core.common.base.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.brirenia.common.R;

/**
 * Hands a picture of a view, or a text, to the apps that can share it.
 */
public class ShareUtils {

    /** Draws the view as it shows now into a picture. */
    public static Bitmap capture(View view, int backgroundColor) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }

    public static void shareView(Context context, View view) {
        shareView(context, view, 0xFFFFFFFF);
    }

    /** Saves a picture of the view, on the given background, to the gallery and offers it. */
    public static void shareView(Context context, View view, int backgroundColor) {
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                capture(view, backgroundColor), "share", null);
        if (path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }
}
