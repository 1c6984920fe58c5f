/*
 * Runs when a result arrives. If the bound device type supports cloud faces for this deviceType
 * and FileUtil.checkCopyFilesFromAssets returns true for the upper-cased type and its cloud-face
 * directory, it rescans wallpapers with a ClockFaceLoader. The firmware version given to the
 * constructor is saved afterwards in both cases.
 */
package app.device.config.sync;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.file.FileUtil;
import app.callback.ResultCallback;
import app.wallpaper.WallpaperManager;
import app.device.config.ClockFaceLoader;

/**
 * 复制云表盘资源
 */
public class CloudFaceCopyCallback implements ResultCallback {
    public final String deviceType;
    public final String firmwareVersion;

    public CloudFaceCopyCallback(Iw1DeviceManager deviceManager, String deviceType, String firmwareVersion) {
        this.deviceType = deviceType;
        this.firmwareVersion = firmwareVersion;
    }

    @Override
    public void onResult(Object o) {
        Boolean isSuccess = (Boolean) o;
        String bindDeviceType = DeviceCache.getBindDeviceType();
        if (SelroVikType.supportCloudFaces(bindDeviceType, deviceType)) {
            // Upper-casing the bound type gives the asset root name, e.g. a bound type "abc" gives
            // root "ABC".
            final String rootName = bindDeviceType.toUpperCase();
            // 设备资源可以通过APP分发，则去扫描进行拷贝
            if (FileUtil.checkCopyFilesFromAssets(rootName, WallpaperManager.getCloudFaceDir(bindDeviceType))) {
                // 装载本地表盘
                app.device.config.Iw1DeviceManager otaManager = app.device.config.Iw1DeviceManager.getInstance();
                WallpaperManager.scanWallpapers("IW1", true, new ClockFaceLoader(otaManager));
            }
        }

        // Runs after the cloud-face branch whether or not it ran, so the stored version follows
        // this callback's constructor argument.
        DeviceCache.saveBindDeviceVersion(firmwareVersion);
    }
}
