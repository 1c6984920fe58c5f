package app.ble;

import android.os.Environment;

/**
 * Storage directory constants.
 */
public interface StoragePaths {
    String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/blesdk";
    /**
     * bleDir, bleFilesDir and updateDir end in a slash; bleRoot and logDir do not.
     */
    String bleDir = baseDir + "/ble/";
    String logDir = baseDir + "/log";
    String bleRoot = baseDir + "/ble";
    String bleFilesDir = baseDir + "/ble/";
    String updateDir = baseDir + "/update/";
    String bleRootAlias = bleRoot;
}
