package app.common.base.storage;

import android.os.Build;

public class StorageUtils {

    /**
     * Scoped storage (Android 10 and later): files for other apps, such as a camera's picture,
     * go through MediaStore content Uris rather than file paths.
     */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
