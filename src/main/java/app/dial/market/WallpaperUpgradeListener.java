/*
 * Maps dial push events onto the dial market list. The events carry no dial, so each callback
 * reads the face stored in UpgradeProgressObserver.dialItem and finds its row by cloud skin id. It
 * sets the row's status and rebinds the row with payload 901: status 6 with progress while
 * pushing, 1 after a cancel, failure or file error, and 5 once installed. Each callback also
 * updates the shared NewDialActivity.downloading flag.
 */
package app.dial.market;

import app.settings.bean.DialMarketItem;
import androidx.annotation.NonNull;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.downfile.UpgradeListener;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.bluetooth.prompt.ToastUtils;
import app.device.observer.UpgradeProgressObserver;
import app.log.Logger;

public class WallpaperUpgradeListener implements UpgradeListener {

    public final DialMarketFragment fragment;

    public WallpaperUpgradeListener(@NonNull DialMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCanceled() {
        Logger.log("DialMarketFragment", " upgradeListener onCanceled--------------->", false);
        // 取消安装
        NewDialActivity.downloading = false;
        ClockFaceItem clockFaceItem = UpgradeProgressObserver.dialItem;
        // Nothing is updated when no face is recorded, the face has no cloud bean, or the adapter
        // does not exist yet.
        if (clockFaceItem != null && clockFaceItem.clockCloudItem != null && fragment.adapter != null) {
            int position = fragment.adapter.findPositionBySkinId(clockFaceItem.clockCloudItem);
            // A position of -1 means the dial is not shown in this list.
            if (position != -1) {
                DialCloudBean item = (DialCloudBean) ((DialMarketItem) fragment.adapter.getData().get(position)).data;
                // Status 1 is the value every failure path here restores, so the row leaves the
                // installing state.
                item.status = 1;
                fragment.adapter.notifyItemChanged(position, 901);
            }
        }
    }

    @Override
    public void onFailed(int errorCode) {
        Logger.log("DialMarketFragment", " upgradeListener onFailed--------------->errorCode " + errorCode, false);
        NewDialActivity.downloading = false;
        Logger.log("DialMarketFragment", "推送壁纸失败...", false);
        ClockFaceItem clockFaceItem = UpgradeProgressObserver.dialItem;
        if (clockFaceItem != null && clockFaceItem.clockCloudItem != null && fragment.adapter != null) {
            int position = fragment.adapter.findPositionBySkinId(clockFaceItem.clockCloudItem);
            if (position != -1) {
                DialCloudBean item = (DialCloudBean) ((DialMarketItem) fragment.adapter.getData().get(position)).data;
                item.status = 1;
                fragment.adapter.notifyItemChanged(position, 901);
                // The failure toast appears only while the fragment is resumed.
                if (fragment.resumed) ToastUtils.showQuick(fragment.getContext(), fragment.getString(R.string.push_wallpaper_fail));
            }
        }
    }

    @Override
    public void onFileError() {
        Logger.log("DialMarketFragment", " upgradeListener onFileError--------------->", false);
        // 文件异常
        NewDialActivity.downloading = false;
        Logger.logError("本地没有文件，无法推送壁纸!", true);
        ClockFaceItem clockFaceItem = UpgradeProgressObserver.dialItem;
        if (clockFaceItem != null && clockFaceItem.clockCloudItem != null && fragment.adapter != null) {
            int position = fragment.adapter.findPositionBySkinId(clockFaceItem.clockCloudItem);
            if (position != -1) {
                DialCloudBean item = (DialCloudBean) ((DialMarketItem) fragment.adapter.getData().get(position)).data;
                item.status = 1;
                fragment.adapter.notifyItemChanged(position, 901);
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        Logger.log("DialMarketFragment", " upgradeListener onProgress--------------->progress " + progress, false);
        // 安装进度
        NewDialActivity.downloading = true;
        ClockFaceItem clockFaceItem = UpgradeProgressObserver.dialItem;
        if (clockFaceItem != null && clockFaceItem.clockCloudItem != null && fragment.adapter != null) {
            int position = fragment.adapter.findPositionBySkinId(clockFaceItem.clockCloudItem);
            if (position != -1) {
                DialCloudBean item = (DialCloudBean) ((DialMarketItem) fragment.adapter.getData().get(position)).data;
                item.status = 6;
                item.progress = progress;
                fragment.adapter.notifyItemChanged(position, 901);
            }
        }
    }

    @Override
    public void onStart() {
        Logger.log("DialMarketFragment", " upgradeListener onStart---------------> ", false);
        NewDialActivity.downloading = true;
        // 开始安装
        ClockFaceItem clockFaceItem = UpgradeProgressObserver.dialItem;
        if (clockFaceItem != null && clockFaceItem.clockCloudItem != null && fragment.adapter != null) {
            int position = fragment.adapter.findPositionBySkinId(clockFaceItem.clockCloudItem);
            if (position != -1) {
                DialCloudBean item = (DialCloudBean) ((DialMarketItem) fragment.adapter.getData().get(position)).data;
                item.status = 6;
                // Progress restarts at 0 when a push begins.
                item.progress = 0;
                fragment.adapter.notifyItemChanged(position, 901);
            }
        }
    }

    @Override
    public void onSuccess() {
        Logger.log("DialMarketFragment", " upgradeListener onSuccess--------------->", false);
        // 安装完成
        NewDialActivity.downloading = false;
        ClockFaceItem clockFaceItem = UpgradeProgressObserver.dialItem;
        if (clockFaceItem != null && clockFaceItem.clockCloudItem != null && fragment.adapter != null) {
            // resetInstallingItem runs before the row lookup, so it acts even when the dial is not
            // in this list.
            fragment.resetInstallingItem();
            int position = fragment.adapter.findPositionBySkinId(clockFaceItem.clockCloudItem);
            if (position != -1) {
                DialCloudBean item = (DialCloudBean) ((DialMarketItem) fragment.adapter.getData().get(position)).data;
                item.status = 5;
                // The position is looked up again by the same skin id before the row is rebound.
                // After that, localVer is copied from version to mark the installed version as
                // current.
                position = fragment.adapter.findPositionBySkinId(item);
                fragment.adapter.notifyItemChanged(position, 901);
                item.localVer = item.version;
            }
        } else {
            // With no recorded face or no adapter, the whole market list is reloaded instead of
            // one row being patched.
            DialMarketFragment.reloadMarketList(fragment, false);
        }
    }
}
