/*
 * Copies the firmware update details returned for the device onto the upgrade activity and records
 * the new firmware version in the device cache. It then starts the download, which therefore sees
 * the fields already filled in.
 */
package app.device.callback3;

import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;

public class OtaUpdateResultCallback implements ResultCallback {

    public final DeviceUpgradeActivity activity;

    public OtaUpdateResultCallback(DeviceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        OTAUpdateResult updateResult = (OTAUpdateResult) result;
        activity.firmwareUrl = updateResult.fileUrl;
        activity.fileSize = StringUtils.parseLong(updateResult.fileSize);
        activity.fileMd5 = updateResult.md5;
        // The update is forced only when the parsed flag equals 1, and the version is cached as
        // the string form of the parsed integer.
        activity.forceUpdate = StringUtils.parseInt(updateResult.flag) == 1;
        activity.otaVersion = StringUtils.parseInt(updateResult.fwVer);
        DeviceCache.saveUpgradeFirmwareVersion(String.valueOf(activity.otaVersion));
        activity.startDownload();
    }
}
