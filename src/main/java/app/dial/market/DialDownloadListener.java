/*
 * Mirrors cloud-dial download events onto the dial market list. Each callback updates the shared
 * NewDialActivity.downloading flag and finds the row whose cloud bean matches by skin id. It then
 * sets that row's status and progress and rebinds the row with payload 901: status 0 after a
 * cancel or failure, 7 while downloading and 6 once downloaded. A finished download either
 * continues through DialMarketFragment.startDownload or, for a dial not shown in the list, is
 * downloaded again or pushed to the device directly.
 */
package app.dial.market;

import app.settings.bean.DialMarketItem;
import androidx.annotation.NonNull;

import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.downfile.DownloadCloudItemListener;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.observer.UpgradeProgressObserver;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;

public class DialDownloadListener implements DownloadCloudItemListener {

    public final DialMarketFragment fragment;

    public DialDownloadListener(@NonNull DialMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCanceled(@NonNull DialCloudBean dialCloudBean) {
        Logger.log("DialMarketFragment", " downloadCloudItemListener onCanceled---------------> id " + dialCloudBean.skin_id, false);
        // 取消下载
        NewDialActivity.downloading = false;
        // findPositionBySkinId yields -1 when the dial is not in this list, for example a download
        // started from another screen, and then only the flag is reset.
        int position = fragment.adapter.findPositionBySkinId(dialCloudBean);
        if (position != -1) {
            // The cast assumes the matched row is a dial row whose data is a DialCloudBean, not a
            // header row holding a DialMarketListResult.
            DialCloudBean item = (DialCloudBean) ((DialMarketItem) fragment.adapter.getData().get(position)).data;
            item.status = 0;
            fragment.adapter.notifyItemChanged(position, 901);
        }
    }

    @Override
    public void onCheckFailed(DialCloudBean dialCloudBean) {
        Logger.log("DialMarketFragment", " downloadCloudItemListener onCheckFailed---------------> id " + dialCloudBean.skin_id, false);
        // 校验失败
        NewDialActivity.downloading = false;
        int position = fragment.adapter.findPositionBySkinId(dialCloudBean);
        if (position != -1) {
            DialCloudBean item = (DialCloudBean) ((DialMarketItem) fragment.adapter.getData().get(position)).data;
            item.status = 0;
            fragment.adapter.notifyItemChanged(position, 901);
        }
    }

    @Override
    public void onFailed(DialCloudBean dialCloudBean) {
        Logger.log("DialMarketFragment", " downloadCloudItemListener onFailed---------------> id " + dialCloudBean.skin_id, false);
        // 下载失败
        NewDialActivity.downloading = false;
        int position = fragment.adapter.findPositionBySkinId(dialCloudBean);
        if (position != -1) {
            DialCloudBean item = (DialCloudBean) ((DialMarketItem) fragment.adapter.getData().get(position)).data;
            item.status = 0;
            fragment.adapter.notifyItemChanged(position, 901);
            // The toast is shown only while the fragment is resumed, so a failure in the
            // background just resets the row.
            if (fragment.resumed) ToastUtils.showQuick(fragment.getContext(), fragment.getString(R.string.downLoad_fail_and_again));
        }
    }

    @Override
    public void onProgress(DialCloudBean dialCloudBean, int i) {
        Logger.log("DialMarketFragment", " downloadCloudItemListener onProgress--------------->progress " + i + " id " + dialCloudBean.skin_id, false);
        // 下载进度
        NewDialActivity.downloading = true;
        int position = fragment.adapter.findPositionBySkinId(dialCloudBean);
        if (position != -1) {
            DialCloudBean item = (DialCloudBean) ((DialMarketItem) fragment.adapter.getData().get(position)).data;
            // Every tick sets status 7 again, so a row that missed onStart still shows as
            // downloading.
            item.status = 7;
            item.progress = i;
            fragment.adapter.notifyItemChanged(position, 901);
        }
    }

    @Override
    public void onPaused(DialCloudBean dialCloudBean) {
    }

    @Override
    public void onStart(DialCloudBean dialCloudBean) {
        Logger.log("DialMarketFragment", " downloadCloudItemListener onStart---------------> id " + dialCloudBean.skin_id, false);
        NewDialActivity.downloading = true;
        // 开始下载
        int position = fragment.adapter.findPositionBySkinId(dialCloudBean);
        if (position != -1) {
            DialCloudBean item = (DialCloudBean) ((DialMarketItem) fragment.adapter.getData().get(position)).data;
            item.status = 7;
            item.progress = 0;
            fragment.adapter.notifyItemChanged(position, 901);
        }
    }

    @Override
    public void onSuccess(DialCloudBean dialCloudBean) {
        Logger.log("DialMarketFragment", " downloadCloudItemListener onSuccess---------------> id " + dialCloudBean.skin_id, false);
        // 下载成功
        NewDialActivity.downloading = false;
        int position = fragment.adapter.findPositionBySkinId(dialCloudBean);
        if (position != -1) {
            DialCloudBean item = (DialCloudBean) ((DialMarketItem) fragment.adapter.getData().get(position)).data;
            item.status = 6;
            item.progress = 0;
            fragment.adapter.notifyItemChanged(position, 901);
            // The row is marked 6 and rebound before startDownload handles the next step for that
            // position, so the list already shows the new state.
            DialMarketFragment.startDownload(fragment, position);
        } else {
            // A dial outside the list goes on only when no scale sync is pending, no connection is
            // active and no transfer is flagged; otherwise the event is dropped.
            if (ScaleDeviceCache.isSyncPending(false) || DeviceFacade.isConnectionActive() || NewDialActivity.downloading) return;

            // The field-by-field copy is what gets converted to a ClockDialBean, while the status
            // changes below are made on the original event bean.
            DialCloudBean bean = new DialCloudBean();
            bean.dial_skin_id = dialCloudBean.dial_skin_id;
            bean.language = dialCloudBean.language;
            bean.skin_id = dialCloudBean.skin_id;
            bean.name = dialCloudBean.name;
            bean.imgs = dialCloudBean.imgs;
            bean.installVer = dialCloudBean.installVer;
            bean.localVer = dialCloudBean.localVer;
            bean.version = dialCloudBean.version;
            bean.fileUrl = dialCloudBean.fileUrl;
            bean.fileSize = dialCloudBean.fileSize;
            bean.md5 = dialCloudBean.md5;
            bean.detail_imgs = dialCloudBean.detail_imgs;
            bean.intro = dialCloudBean.intro;
            bean.min_ver = dialCloudBean.min_ver;
            bean.status = dialCloudBean.status;
            bean.progress = dialCloudBean.progress;
            bean.typeId = dialCloudBean.typeId;
            bean.width = dialCloudBean.width;
            bean.height = dialCloudBean.height;
            bean.isSupport = dialCloudBean.isSupport;
            bean.canDelete = dialCloudBean.canDelete;
            ClockDialBean clockDialBean = DeviceHelper.toClockDialBean(bean);
            // If the converted bean's file is not ready, the dial is downloaded again, which needs
            // a network; otherwise it is pushed to the device.
            if (clockDialBean != null && !clockDialBean.isFileReady()) {
                if (!CommonUtil.isNetworkAvailable(fragment.getContext())) {
                    ToastUtils.showQuick(fragment.getContext(), fragment.getString(R.string.netword_not_connected));
                    return;
                }
                // 文件未就绪，去下载
                dialCloudBean.status = 7;
                NewDialActivity.downloading = true;
                // Status 7 is set on the event bean before the download call, matching what the
                // in-list rows show.
                DeviceHelper.downloadCloudDial(dialCloudBean); // 去下载表盘文件
            } else {
                dialCloudBean.status = 6;
                dialCloudBean.progress = 0;
                // UpgradeProgressObserver.dialItem is the shared slot that
                // WallpaperUpgradeListener reads to find the row its install events belong to.
                UpgradeProgressObserver.dialItem = DeviceHelper.toClockFaceItem(dialCloudBean);
                // 去推送
                NewDialActivity.downloading = true;
                // Push progress is reported to the fragment's pushListener.
                DeviceSettingsFacade.upgradeClockDial(clockDialBean, fragment.pushListener);
            }
        }
    }
}
