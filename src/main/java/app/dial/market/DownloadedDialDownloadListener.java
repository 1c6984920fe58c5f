/*
 * Receives download callbacks for cloud dial files and mirrors them onto the matching row of the
 * fragment's list. Each callback looks the row up with indexOfCloudItem, and -1 means the item is
 * not shown, in which case only the shared NewDialActivity.downloading flag changes. Start and
 * progress keep the row in state 7; success moves it to 6 and hands it straight to downloadDial
 * for the device push; failure, a failed check and cancel clear the flag and the row's downloading
 * mark.
 */
package app.dial.market;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.downfile.DownloadCloudItemListener;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.clockdial.cloud.DeviceHelper;
import app.bluetooth.prompt.ToastUtils;

public class DownloadedDialDownloadListener implements DownloadCloudItemListener {
    public final DownloadedDialFragment fragment;

    public DownloadedDialDownloadListener(DownloadedDialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart(DialCloudBean item) {
        // The flag is set even when no row matches, so the other listeners keep refusing taps
        // while any download runs.
        NewDialActivity.downloading = true;
        int index = fragment.adapter.indexOfCloudItem(item);
        if (index != -1) {
            ClockFaceItem mineItem = fragment.adapter.getData().get(index);
            mineItem.setState(7);
            DialCloudBean mine = mineItem.clockCloudItem;
            if (mine != null) {
                mine.status = 7;
                mine.progress = 0;
            }
            fragment.adapter.notifyItemChanged(index, 901);
        }
    }

    @Override
    public void onProgress(DialCloudBean item, int progress) {
        NewDialActivity.downloading = true;
        int index = fragment.adapter.indexOfCloudItem(item);
        if (index != -1) {
            ClockFaceItem mineItem = fragment.adapter.getData().get(index);
            mineItem.setState(7);
            DialCloudBean mine = mineItem.clockCloudItem;
            if (mine != null) {
                mine.status = 7;
                mine.progress = progress;
            }
            fragment.adapter.notifyItemChanged(index, 901);
        }
    }

    @Override
    public void onSuccess(DialCloudBean item) {
        // Clearing the flag must come before downloadDial below, which returns without pushing
        // while the flag is true; downloadDial then sets it again for the push.
        NewDialActivity.downloading = false;
        int index = fragment.adapter.indexOfCloudItem(item);
        if (index != -1) {
            ClockFaceItem mineItem = fragment.adapter.getData().get(index);
            mineItem.setState(6);
            DialCloudBean mine = mineItem.clockCloudItem;
            if (mine != null) {
                mine.status = 6;
                mine.progress = 0;
            }
            fragment.adapter.notifyItemChanged(index, 901);
            DownloadedDialFragment.downloadDial(fragment, index);
        } else {
            // A finished download with no matching row reloads the whole list from its first page.
            fragment.loadDatas(true);
        }
    }

    @Override
    public void onFailed(DialCloudBean item) {
        NewDialActivity.downloading = false;
        int index = fragment.adapter.indexOfCloudItem(item);
        if (index != -1) {
            ClockFaceItem mineItem = fragment.adapter.getData().get(index);
            DeviceHelper.setDownloading(mineItem, false);
            fragment.adapter.notifyItemChanged(index, 901);

            // The failure toast shows only while the fragment is visible; onCheckFailed and
            // onCanceled update the row without any toast.
            if (fragment.isVisible()) {
                ToastUtils.showQuick(fragment.getContext(), fragment.getString(R.string.downLoad_fail_and_again));
            }
        }
    }

    @Override
    public void onCheckFailed(DialCloudBean item) {
        NewDialActivity.downloading = false;
        int index = fragment.adapter.indexOfCloudItem(item);
        if (index != -1) {
            ClockFaceItem mineItem = fragment.adapter.getData().get(index);
            DeviceHelper.setDownloading(mineItem, false);
            fragment.adapter.notifyItemChanged(index, 901);
        }
    }

    /**
     * Leaves NewDialActivity.downloading and the row unchanged.
     */
    @Override
    public void onPaused(DialCloudBean item) {
    }

    @Override
    public void onCanceled(DialCloudBean item) {
        NewDialActivity.downloading = false;
        int index = fragment.adapter.indexOfCloudItem(item);
        if (index != -1) {
            ClockFaceItem mineItem = fragment.adapter.getData().get(index);
            DeviceHelper.setDownloading(mineItem, false);
            fragment.adapter.notifyItemChanged(index, 901);
        }
    }
}
