/*
 * Follows a dial or wallpaper push to the device and updates the detail screen at each stage.
 * Start shows the loading popup if it is hidden. Cancel, failure and a missing file each hide the
 * popup and re-enable the save button, and the last two also call onPushWallpaperFailed. Success
 * closes both popups, tidies the temporary image file for photo faces, sets the dial's clock type,
 * and finishes the screen with result 2.
 */
package app.device.callback3;

import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.ImageParamBean;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.UpgradeListener;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

import app.bluetooth.prompt.StringUtils;
import app.log.Logger;

import java.io.File;

public class DialPushListener implements UpgradeListener {

    public final InstalledDialDetailActivity activity;

    public DialPushListener(InstalledDialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCanceled() {
        activity.rightTextView.setEnabled(true);
        if (activity.loadingPopup != null) {
            activity.loadingPopup.dismiss();
        }
    }

    @Override
    public void onFailed(int failed) {
        Logger.logInfo("推送壁纸失败...", false);
        if (activity.loadingPopup != null) {
            activity.loadingPopup.dismiss();
        }
        activity.rightTextView.setEnabled(true);
        InstalledDialDetailActivity.onPushWallpaperFailed(activity);
    }

    @Override
    public void onFileError() {
        Logger.logError("本地没有文件，无法推送壁纸!", true);
        if (activity.loadingPopup != null) {
            activity.loadingPopup.dismiss();
        }
        activity.rightTextView.setEnabled(true);
        InstalledDialDetailActivity.onPushWallpaperFailed(activity);
    }

    /**
     * Progress is ignored, so the popup shown at start stays up until a final callback arrives.
     */
    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onStart() {
        if (activity.loadingPopup != null && activity.loadingPopup.isDismiss()) {
            activity.loadingPopup.show();
        }
    }

    @Override
    public void onSuccess() {
        if (activity.loadingPopup != null) {
            activity.loadingPopup.dismiss();
        }

        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }

        // presenter and its selected item must be non-null here, since neither is checked.
        if (activity.presenter.getSelectedItem().isPhotoFace()) {
            final ClockDialBean clockDialBean = DeviceSetCache.getClockDial();
            final ImageParamBean paramBean = clockDialBean.imageParamBean;
            // Temp file cleanup runs only when the cached dial's image file exists as a regular
            // file; otherwise tempFile is just cleared.
            if (paramBean != null && paramBean.file != null && paramBean.file.exists()
                    && paramBean.file.isFile()) {
                String filePath = paramBean.file.getAbsolutePath();
                if (StringUtils.isValidPath(filePath)) {
                    // Removing "_source" from the path names the face file; for example,
                    // /dial/a_source.png becomes /dial/a.png. When that differs from tempFile, it
                    // is passed to deleteTempFiles.
                    File file1 = new File(filePath.replace("_source", ""));
                    if (activity.tempFile != null) {
                        if (!file1.equals(activity.tempFile)) {
                            activity.deleteTempFiles(file1);
                        }
                    }
                    activity.tempFile = null;
                }
            } else {
                activity.tempFile = null;
            }
            // Photo faces get clockType 4 and cloud faces get 3, the same value SaveDialTask sets
            // before a cloud upgrade.
            activity.clockDial.clockType = 4;
        } else if (activity.presenter.getSelectedItem().isCloudFaceOrInsertCloudFace()) {
            activity.clockDial.clockType = 3;
        }

        activity.rightTextView.setEnabled(true);

        activity.setResult(2);
        activity.finish();
    }
}
