/*
 * Receives progress of pushing a cover dial file to the watch and shows it on the cover dial
 * screen. Each callback sets or clears the static downloading flag. It then compares the dial
 * being pushed, read from UpgradeProgressObserver.dialItem, with the screen's selected dial by
 * skin_id before touching status, progress or the view. Start and progress hold status 6, and
 * success makes the dial current at 5. Failure and cancel fall back to 1, the downloaded state. A
 * missing file falls back to 0, so the dial must be downloaded again.
 */
package app.device.callback3;

import app.log.Logger;
import app.bluetooth.prompt.ToastUtils;
import app.device.observer.UpgradeProgressObserver;

import com.hb.devices.downfile.UpgradeListener;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.CoverDialDetailActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

public class CoverDialUpgradeListener implements UpgradeListener {

    public final CoverDialDetailActivity activity;

    public CoverDialUpgradeListener(CoverDialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        NewDialActivity.downloading = true;
        // The pushed dial comes from shared static state rather than a parameter. All three
        // objects must therefore be non-null before the skin_id comparison.
        if (UpgradeProgressObserver.dialItem != null
                && UpgradeProgressObserver.dialItem.clockCloudItem != null
                && activity.selectedDial != null) {
            if (activity.selectedDial.skin_id.equals(UpgradeProgressObserver.dialItem.clockCloudItem.skin_id)) {
                activity.selectedDial.status = 6;
                activity.selectedDial.progress = 0;
                activity.updateDialStatusView();
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        //保存下progress
        NewDialActivity.downloading = true;
        if (UpgradeProgressObserver.dialItem != null
                && UpgradeProgressObserver.dialItem.clockCloudItem != null
                && activity.selectedDial != null) {
            if (activity.selectedDial.skin_id.equals(UpgradeProgressObserver.dialItem.clockCloudItem.skin_id)) {
                activity.selectedDial.status = 6;
                activity.selectedDial.progress = progress;
                activity.updateDialStatusView();
            }
        }
    }

    @Override
    public void onSuccess() {
        NewDialActivity.downloading = false;
        if (UpgradeProgressObserver.dialItem != null
                && UpgradeProgressObserver.dialItem.clockCloudItem != null) {
            if (activity.selectedDial != null) {
                // A dial still marked 5 is first dropped to 1, then raised back to 5 if it is the
                // dial just pushed. So the selected dial is not left marked current after a
                // different dial was installed.
                if (activity.selectedDial.status == 5) {
                    activity.selectedDial.status = 1;
                }
                if (activity.selectedDial.skin_id.equals(UpgradeProgressObserver.dialItem.clockCloudItem.skin_id)) {
                    activity.selectedDial.status = 5;
                    // Copying version into localVer makes the two version fields equal after a
                    // successful push.
                    activity.selectedDial.localVer = activity.selectedDial.version;
                }
            }
            // Unlike the other callbacks, this one refreshes the view even when the selected dial
            // is null or does not match.
            activity.updateDialStatusView();
        }
    }

    @Override
    public void onFailed(int errorCode) {
        Logger.logInfoWithTag(activity.TAG, "推送壁纸失败...", false);
        NewDialActivity.downloading = false;
        if (UpgradeProgressObserver.dialItem != null
                && UpgradeProgressObserver.dialItem.clockCloudItem != null
                && activity.selectedDial != null) {
            if (activity.selectedDial.skin_id.equals(UpgradeProgressObserver.dialItem.clockCloudItem.skin_id)) {
                activity.selectedDial.status = 1;
                activity.updateDialStatusView();
                // The failure toast appears only while the screen is resumed.
                if (activity.resumed) {
                    ToastUtils.showQuick(activity, activity.getString(R.string.push_wallpaper_fail));
                }
            }
        }
    }

    @Override
    public void onFileError() {
        Logger.logError("本地没有文件，无法推送壁纸!", true);
        NewDialActivity.downloading = false;
        if (UpgradeProgressObserver.dialItem != null
                && UpgradeProgressObserver.dialItem.clockCloudItem != null
                && activity.selectedDial != null) {
            if (activity.selectedDial.skin_id.equals(UpgradeProgressObserver.dialItem.clockCloudItem.skin_id)) {
                // The status goes back to 0 rather than 1 because the local file is missing, so
                // the next tap starts a fresh download.
                activity.selectedDial.status = 0;
                activity.updateDialStatusView();
            }
        }
    }

    @Override
    public void onCanceled() {
        NewDialActivity.downloading = false;
        if (UpgradeProgressObserver.dialItem != null
                && UpgradeProgressObserver.dialItem.clockCloudItem != null
                && activity.selectedDial != null) {
            if (activity.selectedDial.skin_id.equals(UpgradeProgressObserver.dialItem.clockCloudItem.skin_id)) {
                activity.selectedDial.status = 1;
                activity.updateDialStatusView();
            }
        }
    }
}
