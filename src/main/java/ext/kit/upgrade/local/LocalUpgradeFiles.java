package ext.kit.upgrade.local;

import com.brirenia.common.file.FileUtil;

import java.io.File;

/**
 * The firmware file of a device type: a download is kept in the firmware folder under the
 * device type's name (see DownloadTask) until the upgrade uses or drops it.
 */
public class LocalUpgradeFiles {

    public static File getFirmwareFile(String deviceType) {
        return FileUtil.getFile("firmware", deviceType);
    }

    /** The path of the type's firmware file, or "" when there is none. */
    public static String getLocalFirmware(String deviceType) {
        File file = getFirmwareFile(deviceType);
        return file.exists() && file.length() > 0 ? file.getAbsolutePath() : "";
    }
}
