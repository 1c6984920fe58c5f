/*
 * Handles a Boolean result for a newly bound device type and records that type. The constructor
 * drops the manager it is given.
 */
package app.iw2.connection;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.file.FileUtil;

import app.callback.ResultCallback;
import app.wallpaper.WallpaperManager;
import iw2.config.ClockFaceListBuilder;
import iw2.config.Iw2DeviceImpl;

public class CloudFaceCallback implements ResultCallback {
    public final String deviceType;

    public CloudFaceCallback(Iw2ConnectionManager bindManager, String deviceType2) {
        this.deviceType = deviceType2;
    }

    @Override
    public void onResult(Object result) {
        // A non-Boolean result throws ClassCastException before any other step.
        Boolean wallpaperOutdated = (Boolean) result;
        String prevDeviceType = DeviceCache.getBindDeviceType();
        // Wallpapers are rescanned only when supportCloudFaces accepts both types and the asset
        // copy for the previous type succeeds. The copy is not attempted otherwise.
        if (SelroVikType.supportCloudFaces(prevDeviceType, this.deviceType)
                && FileUtil.checkCopyFilesFromAssets(prevDeviceType.toUpperCase(), WallpaperManager.getCloudFaceDir(prevDeviceType))) {
            WallpaperManager.scanWallpapers("IW2", true, new ClockFaceListBuilder(Iw2DeviceImpl.getInstance()));
        }
        // Saved on every call, whether or not wallpapers were rescanned.
        DeviceCache.saveBindDeviceVersion(this.deviceType);
    }
}
