// Stand-in for Luban (top.zibin.luban.Luban, not served): compresses images synchronously into the
// cache dir: files at or below the ignore size, or refused by the filter, are returned as they
// are; others are decoded at a power-of-two sample size that keeps the long side near 1280 px and
// written as JPEG at quality 60.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private final List<Object> mSources = new ArrayList<>();
        private int mIgnoreSizeKb = 100;
        private CompressionPredicate mPredicate;

        Builder(Context context) {
            mContext = context;
        }

        public Builder load(File file) {
            mSources.add(file);
            return this;
        }

        public Builder load(Uri uri) {
            mSources.add(uri);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            mIgnoreSizeKb = sizeKb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            mPredicate = predicate;
            return this;
        }

        public List<File> get() throws IOException {
            List<File> result = new ArrayList<>();
            for (Object source : mSources) {
                File file = source instanceof File ? (File) source : copyToCache((Uri) source);
                boolean compress = file.length() > mIgnoreSizeKb * 1024L
                        && (mPredicate == null || mPredicate.apply(file.getAbsolutePath()));
                result.add(compress ? compress(file) : file);
            }
            return result;
        }

        private File cacheDir() {
            File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            return dir;
        }

        private File copyToCache(Uri uri) throws IOException {
            File out = new File(cacheDir(), System.nanoTime() + ".img");
            try (InputStream in = mContext.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
            }
            return out;
        }

        private File compress(File file) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longSide / (options.inSampleSize * 2) >= 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + file);
            }
            File out = new File(cacheDir(), System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
