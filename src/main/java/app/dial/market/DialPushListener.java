/*
 * Reflects a dial push to the device in a DownloadedDialFragment's list. Each callback first
 * updates the static NewDialActivity.downloading flag. It then looks up the static
 * UpgradeProgressObserver.dialItem in the fragment's adapter, and returns early if that item, its
 * cloud bean, the adapter or the row is missing. Start and progress mark the row state 6 with the
 * current progress. Cancel, failure and file error clear its install state. Success marks the row
 * 5, or reloads the list when no row matches.
 */
package app.dial.market;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.downfile.UpgradeListener;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.bluetooth.prompt.ToastUtils;
import app.clockdial.cloud.DeviceHelper;
import app.device.observer.UpgradeProgressObserver;
import app.log.Logger;
import app.settings.adapter.DialListAdapter;

public class DialPushListener implements UpgradeListener {
    public final DownloadedDialFragment downloadedFragment;

    public DialPushListener(DownloadedDialFragment downloadedDialFragment) {
        this.downloadedFragment = downloadedDialFragment;
    }

    @Override
    public void onCanceled() {
        int indexOfItem;
        // The flag is cleared before any lookup, so it resets even when no row matches.
        NewDialActivity.downloading = false;
        ClockFaceItem baseDialItem = UpgradeProgressObserver.dialItem;
        if (baseDialItem == null || baseDialItem.clockCloudItem == null) {
            return;
        }
        DialListAdapter dialListAdapter = downloadedFragment.adapter;
        if (dialListAdapter == null || (indexOfItem = dialListAdapter.indexOfItem(baseDialItem)) == -1) {
            return;
        }
        // The install state is cleared on the adapter's own item found by indexOfItem, not on the
        // shared observer item. Only that position is then refreshed.
        DeviceHelper.updateInstallState(downloadedFragment.adapter.getData().get(indexOfItem), false);
        downloadedFragment.adapter.notifyItemChanged(indexOfItem, Integer.valueOf(901));
    }

    @Override
    public void onFailed(int code) {
        int indexOfItem;
        Logger.logInfoWithTag("DownloadedFragment", "推送壁纸失败...", false);
        NewDialActivity.downloading = false;
        ClockFaceItem baseDialItem = UpgradeProgressObserver.dialItem;
        if (baseDialItem == null || baseDialItem.clockCloudItem == null) {
            return;
        }
        DialListAdapter dialListAdapter = downloadedFragment.adapter;
        if (dialListAdapter == null || (indexOfItem = dialListAdapter.indexOfItem(baseDialItem)) == -1) {
            return;
        }
        DeviceHelper.updateInstallState(downloadedFragment.adapter.getData().get(indexOfItem), false);
        downloadedFragment.adapter.notifyItemChanged(indexOfItem, Integer.valueOf(901));
        // The toast appears only while the fragment is visible; the row is reset either way.
        if (downloadedFragment.isVisible()) {
            ToastUtils.showQuick(downloadedFragment.getContext(), downloadedFragment.getString(R.string.push_wallpaper_fail));
        }
    }

    @Override
    public void onFileError() {
        int indexOfItem;
        Logger.logErrorWithTag("DownloadedFragment", "本地没有文件，无法推送壁纸!", false);
        NewDialActivity.downloading = false;
        ClockFaceItem baseDialItem = UpgradeProgressObserver.dialItem;
        if (baseDialItem == null || baseDialItem.clockCloudItem == null) {
            return;
        }
        DialListAdapter dialListAdapter = downloadedFragment.adapter;
        if (dialListAdapter == null || (indexOfItem = dialListAdapter.indexOfItem(baseDialItem)) == -1) {
            return;
        }
        DeviceHelper.updateInstallState(downloadedFragment.adapter.getData().get(indexOfItem), false);
        downloadedFragment.adapter.notifyItemChanged(indexOfItem, Integer.valueOf(901));
    }

    @Override
    public void onProgress(int progress) {
        int indexOfItem;
        // Set on every progress callback, not only in onStart, so the flag stays on throughout the
        // push.
        NewDialActivity.downloading = true;
        ClockFaceItem baseDialItem = UpgradeProgressObserver.dialItem;
        if (baseDialItem == null || baseDialItem.clockCloudItem == null) {
            return;
        }
        DialListAdapter dialListAdapter = downloadedFragment.adapter;
        if (dialListAdapter == null || (indexOfItem = dialListAdapter.indexOfItem(baseDialItem)) == -1) {
            return;
        }
        ClockFaceItem baseDialItem2 = downloadedFragment.adapter.getData().get(indexOfItem);
        // The item state and, when present, its cloud bean's status and progress are written. For
        // example, onProgress(40) leaves the bean at status 6 with progress 40.
        baseDialItem2.setState(6);
        DialCloudBean clockCloudItem = baseDialItem2.clockCloudItem;
        if (clockCloudItem != null) {
            clockCloudItem.status = 6;
            clockCloudItem.progress = progress;
        }
        downloadedFragment.adapter.notifyItemChanged(indexOfItem, Integer.valueOf(901));
    }

    @Override
    public void onStart() {
        int indexOfItem;
        NewDialActivity.downloading = true;
        ClockFaceItem baseDialItem = UpgradeProgressObserver.dialItem;
        if (baseDialItem == null || baseDialItem.clockCloudItem == null) {
            return;
        }
        DialListAdapter dialListAdapter = downloadedFragment.adapter;
        if (dialListAdapter == null || (indexOfItem = dialListAdapter.indexOfItem(baseDialItem)) == -1) {
            return;
        }
        ClockFaceItem baseDialItem2 = downloadedFragment.adapter.getData().get(indexOfItem);
        baseDialItem2.setState(6);
        DialCloudBean clockCloudItem = baseDialItem2.clockCloudItem;
        if (clockCloudItem != null) {
            clockCloudItem.status = 6;
            clockCloudItem.progress = 0;
        }
        downloadedFragment.adapter.notifyItemChanged(indexOfItem, Integer.valueOf(901));
    }

    @Override
    public void onSuccess() {
        int indexOfItem;
        NewDialActivity.downloading = false;
        ClockFaceItem baseDialItem = UpgradeProgressObserver.dialItem;
        if (baseDialItem == null || baseDialItem.clockCloudItem == null) {
            return;
        }
        DownloadedDialFragment downloadedDialFragment = downloadedFragment;
        if (downloadedDialFragment.adapter == null) {
            return;
        }
        // resetPendingItem runs once the adapter exists, before the row lookup, so it happens even
        // when the row is missing.
        downloadedDialFragment.resetPendingItem();
        indexOfItem = downloadedFragment.adapter.indexOfItem(baseDialItem);
        // A pushed dial that has no row in the list triggers loadDatas(true) instead of a row
        // update.
        if (indexOfItem == -1) {
            downloadedFragment.loadDatas(true);
            return;
        }
        downloadedFragment.adapter.getData().get(indexOfItem).setState(5);
        downloadedFragment.adapter.notifyItemChanged(indexOfItem, Integer.valueOf(901));
    }
}
