package lib.core.storage.file;

import com.brirenia.common.file.FileUtil;
import com.hb.devices.cache.DeviceCache;

import java.io.File;

import app.wallpaper.WallpaperManager;

/**
 * Where downloads are kept under the app's files folder.
 */
public class FileStorage {

    /**
     * The file of a cloud dial, in the bound device's cloud face folder, named by its skin id and
     * product id; the names are not part of the file name.
     */
    public static File dialFile(String dialCNName, String dialENName, String dialSerialNumber, int productId) {
        return FileUtil.getFile(WallpaperManager.getCloudFaceDir(DeviceCache.getBindDeviceType()), dialSerialNumber + "_" + productId + ".bin");
    }

    /** A download kept under one fixed name in the firmware folder, replaced by the next one. */
    public static File fixedFile(String name) {
        return FileUtil.getFile("firmware", name);
    }
}
