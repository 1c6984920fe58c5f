/*
 * Tracks a dial file being pushed to the watch and mirrors its progress in the installed-dial
 * list. Each callback reads the item being pushed from the static
 * UpgradeProgressObserver.dialItem, which pushDialToDevice sets, and finds its row with
 * indexOfItem. Failure, cancel and a file error return the row to idle. Start and progress show
 * the push state and its percentage. On success it schedules a full reload of the installed dials
 * half a second later.
 */
package app.dial.market;

import app.bluetooth.prompt.ToastUtils;
import app.clockdial.cloud.DeviceHelper;
import app.device.observer.UpgradeProgressObserver;
import app.log.Logger;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.downfile.UpgradeListener;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

public class InstallUpgradeListener implements UpgradeListener {

    public final InstalledDialFragment fragment;

    public InstallUpgradeListener(InstalledDialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCanceled() {
        // The flag is cleared first, so it resets even when one of the guards below returns early.
        NewDialActivity.downloading = false;
        ClockFaceItem item = UpgradeProgressObserver.dialItem;
        if (item == null) return;
        // A pushed item without a cloud record leaves the list untouched. A null adapter means the
        // fragment has not been set up yet.
        if (item.clockCloudItem == null) return;
        if (fragment.adapter == null) return;
        int position = fragment.adapter.indexOfItem(item);
        if (position != -1) {
            DeviceHelper.setItemIdle(fragment.adapter.getData().get(position), true);
            fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
        }
    }

    @Override
    public void onFailed(int code) {
        Logger.logInfoWithTag(InstalledDialFragment.TAG, "推送壁纸失败...", false);
        NewDialActivity.downloading = false;
        ClockFaceItem item = UpgradeProgressObserver.dialItem;
        if (item == null) return;
        if (item.clockCloudItem == null) return;
        if (fragment.adapter == null) return;
        int position = fragment.adapter.indexOfItem(item);
        if (position != -1) {
            DeviceHelper.setItemIdle(fragment.adapter.getData().get(position), true);
            fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
            // Only this failure shows a toast, and only while the fragment is visible.
            if(fragment.isVisible()){
                ToastUtils.showQuick(fragment.getContext(), fragment.getString(R.string.push_wallpaper_fail));
            }
        }
    }

    @Override
    public void onFileError() {
        // A missing local file resets the row like a cancel does, with no toast.
        Logger.logErrorWithTag(InstalledDialFragment.TAG, "本地没有文件，无法推送壁纸!", false);
        NewDialActivity.downloading = false;
        ClockFaceItem item = UpgradeProgressObserver.dialItem;
        if (item == null) return;
        if (item.clockCloudItem == null) return;
        if (fragment.adapter == null) return;
        int position = fragment.adapter.indexOfItem(item);
        if (position != -1) {
            DeviceHelper.setItemIdle(fragment.adapter.getData().get(position), true);
            fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
        }
    }

    @Override
    public void onProgress(int progress) {
        NewDialActivity.downloading = true;
        ClockFaceItem item = UpgradeProgressObserver.dialItem;
        if (item == null) return;
        if (item.clockCloudItem == null) return;
        if (fragment.adapter == null) return;
        int position = fragment.adapter.indexOfItem(item);
        if (position != -1) {
            ClockFaceItem wi = fragment.adapter.getData().get(position);
            // Uses the same state value that pushDialToDevice sets before it starts the upgrade.
            wi.setState(6);
            if (wi.clockCloudItem != null) {
                wi.clockCloudItem.status = 6;
                // The push percentage is stored as received.
                wi.clockCloudItem.progress = progress;
            }
            fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));

        }
    }

    @Override
    public void onStart() {
        NewDialActivity.downloading = true;
        ClockFaceItem item = UpgradeProgressObserver.dialItem;
        if (item == null) return;
        if (item.clockCloudItem == null) return;
        if (fragment.adapter == null) return;
        int position = fragment.adapter.indexOfItem(item);
        if (position != -1) {
            ClockFaceItem wi = fragment.adapter.getData().get(position);
            wi.setState(6);
            if (wi.clockCloudItem != null) {
                wi.clockCloudItem.status = 6;
                wi.clockCloudItem.progress = 0;
            }
            fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
        }
    }

    @Override
    public void onSuccess() {
        NewDialActivity.downloading = false;
        // Drops every pending runnable and message on the shared handler, so successes that come
        // close together lead to a single reload. ReloadRunnable then reloads the list 500 ms
        // later.
        fragment.handler.removeCallbacksAndMessages(null);
        fragment.handler.postDelayed(new ReloadRunnable(fragment), 500L);
    }
}
