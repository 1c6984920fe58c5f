/*
 * Copies dial push progress from the upgrade channel into the dial market list. No bean is passed
 * in, so each callback reads the dial being pushed from the static
 * UpgradeProgressObserver.dialItem, finds its row by skin id and updates that row's DialCloudBean.
 * Start and progress set status 6. Failure, file error and cancel set status 1. Success sets
 * status 5 and copies version into localVer. Each callback first sets or clears
 * NewDialActivity.downloading, even when no row is found.
 */
package app.device.callback3;

import app.settings.bean.DialMarketItem;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.downfile.UpgradeListener;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DialTypeListActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;
import app.bluetooth.prompt.ToastUtils;
import app.device.observer.UpgradeProgressObserver;
import app.log.Logger;
import app.settings.adapter.DialMarketAdapter;

public class DialTypeUpgradeListener implements UpgradeListener {

    public final DialTypeListActivity activity;

    public DialTypeUpgradeListener(DialTypeListActivity dialTypeListActivity) {
        this.activity = dialTypeListActivity;
    }

    @Override
    public void onStart() {
        // Set before the lookups, so the flag stays correct even when the pushed dial has no row
        // in this list.
        NewDialActivity.downloading = true;
        ClockFaceItem clockFaceItem = UpgradeProgressObserver.dialItem;
        // Each of these guards ends the callback silently when there is no pushed item, no cloud
        // bean behind it, no adapter yet, or the bean is not in the loaded list.
        if (clockFaceItem == null) {
            return;
        }
        final DialCloudBean dialCloudItem = clockFaceItem.clockCloudItem;
        if (dialCloudItem == null) {
            return;
        }
        DialMarketAdapter adapter = this.activity.adapter;
        if (adapter == null) {
            return;
        }
        int position = adapter.findPositionBySkinId(dialCloudItem);
        if (position == -1) {
            return;
        }
        // The adapter's bean for the row is changed, not the observer's bean, because the row is
        // drawn from the adapter data.
        final DialCloudBean dialCloudBean = (DialCloudBean) ((DialMarketItem) this.activity.adapter.getData().get(position)).data;
        dialCloudBean.status = 6;
        dialCloudBean.progress = 0;
        this.activity.adapter.notifyItemChanged(position, 901);
    }

    @Override
    public void onProgress(int progress) {
        NewDialActivity.downloading = true;
        ClockFaceItem clockFaceItem = UpgradeProgressObserver.dialItem;
        if (clockFaceItem == null) {
            return;
        }
        final DialCloudBean dialCloudItem = clockFaceItem.clockCloudItem;
        if (dialCloudItem == null) {
            return;
        }
        DialMarketAdapter adapter = this.activity.adapter;
        if (adapter == null) {
            return;
        }
        int position = adapter.findPositionBySkinId(dialCloudItem);
        if (position == -1) {
            return;
        }
        final DialCloudBean dialCloudBean = (DialCloudBean) ((DialMarketItem) this.activity.adapter.getData().get(position)).data;
        dialCloudBean.status = 6;
        // For example, a progress report of 35 stores 35 and redraws the row with payload 901.
        dialCloudBean.progress = progress;
        this.activity.adapter.notifyItemChanged(position, 901);
    }

    @Override
    public void onFailed(int error) {
        NewDialActivity.downloading = false;
        // The message is logged under the activity's tag before any lookup, so a failure is
        // recorded even when no row matches.
        Logger.logInfoWithTag(this.activity.TAG, "推送壁纸失败...", false);
        ClockFaceItem clockFaceItem = UpgradeProgressObserver.dialItem;
        if (clockFaceItem == null) {
            return;
        }
        final DialCloudBean dialCloudItem = clockFaceItem.clockCloudItem;
        if (dialCloudItem == null) {
            return;
        }
        DialMarketAdapter adapter = this.activity.adapter;
        if (adapter == null) {
            return;
        }
        int position = adapter.findPositionBySkinId(dialCloudItem);
        if (position == -1) {
            return;
        }
        final DialCloudBean dialCloudBean = (DialCloudBean) ((DialMarketItem) this.activity.adapter.getData().get(position)).data;
        // A failed download resets to 0, but this resets to 1. A tap on a status 1 row calls
        // startDownload, so the push can be retried without downloading again.
        dialCloudBean.status = 1;
        this.activity.adapter.notifyItemChanged(position, 901);
        // The toast appears only while the activity is resumed. The row is reset either way.
        if (this.activity.resumed) {
            ToastUtils.showQuick(this.activity, this.activity.getString(R.string.push_wallpaper_fail));
        }
    }

    @Override
    public void onFileError() {
        NewDialActivity.downloading = false;
        // Logged as an error before the lookup. The row then returns to status 1, as on failure,
        // but no toast is shown.
        Logger.logError("本地没有文件，无法推送壁纸!", true);
        ClockFaceItem clockFaceItem = UpgradeProgressObserver.dialItem;
        if (clockFaceItem == null) {
            return;
        }
        final DialCloudBean dialCloudItem = clockFaceItem.clockCloudItem;
        if (dialCloudItem == null) {
            return;
        }
        DialMarketAdapter adapter = this.activity.adapter;
        if (adapter == null) {
            return;
        }
        int position = adapter.findPositionBySkinId(dialCloudItem);
        if (position == -1) {
            return;
        }
        final DialCloudBean dialCloudBean = (DialCloudBean) ((DialMarketItem) this.activity.adapter.getData().get(position)).data;
        dialCloudBean.status = 1;
        this.activity.adapter.notifyItemChanged(position, 901);
    }

    @Override
    public void onSuccess() {
        NewDialActivity.downloading = false;
        ClockFaceItem clockFaceItem = UpgradeProgressObserver.dialItem;
        boolean canRefresh;
        // Other callbacks just return when lookup data is missing. Success instead reloads the
        // list for the current type, with the first flag set to true.
        if (clockFaceItem != null && clockFaceItem.clockCloudItem != null && this.activity.adapter != null) {
            canRefresh = true;
        } else {
            canRefresh = false;
        }
        if (!canRefresh) {
            this.activity.loadDialList(this.activity.typeId, true, false);
            return;
        }
        // Runs before the row lookup, so it still runs when the row is not found below.
        DialTypeListActivity.refreshDialItem(this.activity);
        int position = this.activity.adapter.findPositionBySkinId(clockFaceItem.clockCloudItem);
        if (position == -1) {
            return;
        }
        DialCloudBean dialCloudBean = (DialCloudBean) ((DialMarketItem) this.activity.adapter.getData().get(position)).data;
        dialCloudBean.status = 5;
        DialMarketAdapter adapter = this.activity.adapter;
        // The position is looked up again using the row's own bean, and the row is redrawn with
        // payload 901.
        adapter.notifyItemChanged(adapter.findPositionBySkinId(dialCloudBean), 901);
        // localVer is set to the cloud version only after the redraw has been requested.
        dialCloudBean.localVer = dialCloudBean.version;
    }

    @Override
    public void onCanceled() {
        NewDialActivity.downloading = false;
        ClockFaceItem clockFaceItem = UpgradeProgressObserver.dialItem;
        if (clockFaceItem == null) {
            return;
        }
        final DialCloudBean dialCloudItem = clockFaceItem.clockCloudItem;
        if (dialCloudItem == null) {
            return;
        }
        DialMarketAdapter adapter = this.activity.adapter;
        if (adapter == null) {
            return;
        }
        int position = adapter.findPositionBySkinId(dialCloudItem);
        if (position == -1) {
            return;
        }
        final DialCloudBean dialCloudBean = (DialCloudBean) ((DialMarketItem) this.activity.adapter.getData().get(position)).data;
        // Cancel resets to status 1, as failure does, but logs nothing and shows no toast.
        dialCloudBean.status = 1;
        this.activity.adapter.notifyItemChanged(position, 901);
    }
}
