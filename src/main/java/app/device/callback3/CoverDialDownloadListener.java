/*
 * Receives download events for cloud dials and mirrors them onto the cover dial screen's selected
 * dial. Every callback except pause updates the static downloading flag. Status, progress and the
 * view change only when the event's skin_id equals the selected dial's, so events for other dials
 * leave the screen alone. Success moves straight on to pushing the file to the watch. Cancel,
 * failure and check failure reset the dial to status 0 so it can be downloaded again.
 */
package app.device.callback3;

import app.bluetooth.prompt.ToastUtils;

import com.hb.devices.downfile.DownloadCloudItemListener;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.CoverDialDetailActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

public class CoverDialDownloadListener implements DownloadCloudItemListener {

    public final CoverDialDetailActivity activity;

    public CoverDialDownloadListener(CoverDialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(DialCloudBean item) {
        NewDialActivity.downloading = true;
        if (item != null
                && activity.selectedDial != null) {
            // equals is called on the selected dial's skin_id, so that field must be set. An item
            // whose skin_id is null just fails the match.
            if (activity.selectedDial.skin_id.equals(item.skin_id)) {
                activity.selectedDial.status = 7;
                activity.selectedDial.progress = 0;
                activity.updateDialStatusView();
            }
        }
    }

    @Override
    public void onProgress(DialCloudBean item, int progress) {
        NewDialActivity.downloading = true;
        //保存下progress
        if (item != null && activity.selectedDial != null) {
            if (activity.selectedDial.skin_id.equals(item.skin_id)) {
                activity.selectedDial.status = 7;
                // Status stays 7 on each progress tick so the click listener keeps ignoring taps
                // while the bar advances.
                activity.selectedDial.progress = progress;
                activity.updateDialStatusView();
            }
        }
    }

    @Override
    public void onSuccess(DialCloudBean item) {
        NewDialActivity.downloading = false;
        if (item != null && activity.selectedDial != null) {
            if (activity.selectedDial.skin_id.equals(item.skin_id)) {
                // Status 6 is set before the transfer starts, which is a state the click listener
                // also treats as busy.
                activity.selectedDial.status = 6;
                activity.selectedDial.progress = 0;
                activity.updateDialStatusView();
                CoverDialDetailActivity.startDialTransfer(activity);
            }
        }
    }

    @Override
    public void onPaused(DialCloudBean item) {
        // do nothing
    }

    @Override
    public void onCanceled(DialCloudBean item) {
        NewDialActivity.downloading = false;
        if (item != null && activity.selectedDial != null) {

            if (activity.selectedDial.skin_id.equals(item.skin_id)) {
                activity.selectedDial.status = 0;
                activity.updateDialStatusView();
            }
        }
    }

    @Override
    public void onFailed(DialCloudBean item) {
        NewDialActivity.downloading = false;
        if (item != null && activity.selectedDial != null) {
            if (activity.selectedDial.skin_id.equals(item.skin_id)) {
                activity.selectedDial.status = 0;
                activity.updateDialStatusView();
                // The failure toast appears only while the screen is resumed. A failure in the
                // background just resets the status.
                if (activity.resumed) {
                    ToastUtils.showQuick(activity, activity.getString(R.string.downLoad_fail_and_again));
                }
            }
        }
    }

    @Override
    public void onCheckFailed(DialCloudBean item) {
        NewDialActivity.downloading = false;
        if (item != null && activity.selectedDial != null) {
            if (activity.selectedDial.skin_id.equals(item.skin_id)) {
                activity.selectedDial.status = 0;
                activity.updateDialStatusView();
            }
        }
    }
}
