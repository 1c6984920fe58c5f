package lib.core.common.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import app.callback.ResultCallback;

/**
 * The app's cache as the settings screen shows and clears it: the files under the internal and the
 * external cache folders.
 */
public class CacheUtils {

    /** The size of the cache, e.g. "0.0MB" or "12.3MB". */
    public static String getCacheSize(Context context) {
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024f));
    }

    /** Deletes the contents of both cache folders, then reports true on the calling thread. */
    public static void clearCache(Context context, ResultCallback<Boolean> callback) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        if (callback != null) {
            callback.onResult(true);
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
