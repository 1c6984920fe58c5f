package app.device.callback3;

import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;
import com.hb.devices.cache.DeviceCache;

import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;

/**
 * The server's answer on the bound device's firmware, when the upgrade page was opened without
 * one: with a firmware file the download starts, without one (or offline) the error dialog shows.
 */
public class VersionCheckCallback implements ResultCallback<OTAUpdateResult> {
    public final DeviceUpgradeActivity activity;

    public VersionCheckCallback(DeviceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(OTAUpdateResult result) {
        if (activity.isFinishing()) {
            return;
        }
        if (result == null || StringUtils.isEmpty(result.fileUrl)) {
            DeviceUpgradeActivity.showErrorDialog(activity);
            return;
        }
        activity.firmwareUrl = result.fileUrl;
        activity.fileSize = StringUtils.isEmpty(result.fileSize) ? 0 : Long.parseLong(result.fileSize.trim());
        activity.fileMd5 = result.md5;
        activity.otaVersion = StringUtils.parseVersion(result.fwVer);
        DeviceCache.saveUpgradeFirmwareVersion(String.valueOf(activity.otaVersion));
        DeviceUpgradeActivity.startDownloadFor(activity);
    }
}
