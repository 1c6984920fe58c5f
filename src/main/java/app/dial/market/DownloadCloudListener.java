/*
 * Keeps installed-dial rows in step with a cloud dial download. Each callback finds the row by its
 * cloud record, updates that row's state and progress, and refreshes only that row with the 901
 * payload. It also sets the static NewDialActivity.downloading flag, which pushDialToDevice checks
 * before it starts a push. On success it reloads the downloaded count and then pushes the dial to
 * the watch, so a finished download leads straight into an install that InstallUpgradeListener
 * tracks.
 */
package app.dial.market;

import app.clockdial.cloud.DeviceHelper;
import app.bluetooth.prompt.ToastUtils;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.downfile.DownloadCloudItemListener;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

public class DownloadCloudListener implements DownloadCloudItemListener {

    public final InstalledDialFragment fragment;

    public DownloadCloudListener(InstalledDialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCanceled(DialCloudBean install) {
        // The flag is cleared before the lookup, so it resets even when the dial is no longer in
        // the list.
        NewDialActivity.downloading = false;
        int position = fragment.adapter.indexOfCloudItem(install);
        if (position != -1) {
            // Cancel, check failure and failure all return the row to idle the same way. Passing a
            // payload lets RecyclerView rebind the row partly instead of fully.
            DeviceHelper.setItemIdle(fragment.adapter.getData().get(position), true);
            fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
        }
    }

    @Override
    public void onCheckFailed(DialCloudBean id) {
        NewDialActivity.downloading = false;
        int position = fragment.adapter.indexOfCloudItem(id);
        if (position != -1) {
            DeviceHelper.setItemIdle(fragment.adapter.getData().get(position), true);
            fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
        }
    }

    @Override
    public void onFailed(DialCloudBean recycle) {
        NewDialActivity.downloading = false;
        int position = fragment.adapter.indexOfCloudItem(recycle);
        if (position != -1) {
            DeviceHelper.setItemIdle(fragment.adapter.getData().get(position), true);
            fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
            // Unlike cancel and check failure, a failure shows a retry toast, but only while the
            // fragment is visible.
            if(fragment.isVisible()){
                ToastUtils.showQuick(fragment.getContext(), fragment.getString(R.string.downLoad_fail_and_again));
            }
        }
    }

    /**
     * A pause leaves both the flag and the row as they are.
     */
    @Override
    public void onPaused(DialCloudBean install) {

    }

    @Override
    public void onProgress(DialCloudBean bean, int pro) {
        // The flag is set again on every progress tick, not only in onStart.
        NewDialActivity.downloading = true;
        int position = fragment.adapter.indexOfCloudItem(bean);
        if (position != -1) {
            ClockFaceItem wi = fragment.adapter.getData().get(position);
            wi.setState(7);
            if (wi.clockCloudItem != null) {
                wi.clockCloudItem.status = 7;
                // The percentage is stored as received, with no clamping.
                wi.clockCloudItem.progress = pro;
            }
            fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
        }
    }

    @Override
    public void onStart(DialCloudBean bean) {
        NewDialActivity.downloading = true;
        int position = fragment.adapter.indexOfCloudItem(bean);
        if (position != -1) {
            ClockFaceItem wi = fragment.adapter.getData().get(position);
            wi.setState(7);
            if (wi.clockCloudItem != null) {
                wi.clockCloudItem.status = 7;
                wi.clockCloudItem.progress = 0;
            }
            fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
        }
    }

    @Override
    public void onSuccess(DialCloudBean bean) {
        // Cleared before pushDialToDevice is called, because that method returns early while the
        // flag is true.
        NewDialActivity.downloading = false;
        // 刷新壁纸数据
        InstalledDialFragment.reloadDownloads(fragment);
        // reloadDownloads only rewrites the tab label and does not touch the adapter, so this
        // position stays valid for the push below.
        int position = fragment.adapter.indexOfCloudItem(bean);
        if (position != -1) {
            ClockFaceItem wi = fragment.adapter.getData().get(position);
            wi.setState(6);
            if (wi.clockCloudItem != null) {
                wi.clockCloudItem.status = 6;
                wi.clockCloudItem.progress = 0;
            }
            fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
            // 下载成功
            InstalledDialFragment.pushDialToDevice(fragment, position);
        }
    }
}
