/*
 * Copies cloud dial download events into the dial market list of DialTypeListActivity. Each
 * callback first sets the shared NewDialActivity.downloading flag. It then finds the row by skin
 * id, updates that row's DialCloudBean and redraws it with payload 901. Start and progress set
 * status 7. Success sets status 6 and passes the row to startDownload. Failure, check failure and
 * cancel set status 0.
 */
package app.device.callback3;

import app.settings.bean.DialMarketItem;
import com.hb.devices.downfile.DownloadCloudItemListener;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DialTypeListActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;
import app.bluetooth.prompt.ToastUtils;

public class DialTypeDownloadListener implements DownloadCloudItemListener {
    public final DialTypeListActivity activity;

    public DialTypeDownloadListener(DialTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(DialCloudBean bean) {
        NewDialActivity.downloading = true;
        // The flag above is set even when the bean is no longer in the list. A result of -1 means
        // not found, and nothing else changes.
        int index = activity.adapter.findPositionBySkinId(bean);
        if (index == -1) return;
        // The code changes the adapter's own bean for that row, not the bean passed in, because
        // the adapter draws from its own data.
        DialCloudBean cloudBean = (DialCloudBean) ((DialMarketItem) activity.adapter.getData().get(index)).data;
        cloudBean.status = 7;
        cloudBean.progress = 0;
        activity.adapter.notifyItemChanged(index, 901);
    }

    @Override
    public void onProgress(DialCloudBean bean, int progress) {
        NewDialActivity.downloading = true;
        int index = activity.adapter.findPositionBySkinId(bean);
        if (index == -1) return;
        DialCloudBean cloudBean = (DialCloudBean) ((DialMarketItem) activity.adapter.getData().get(index)).data;
        cloudBean.status = 7;
        // For example, a progress of 40 is stored as 40 and the row is redrawn. onStart resets it
        // to 0.
        cloudBean.progress = progress;
        activity.adapter.notifyItemChanged(index, 901);
    }

    @Override
    public void onSuccess(DialCloudBean bean) {
        NewDialActivity.downloading = false;
        int index = activity.adapter.findPositionBySkinId(bean);
        if (index == -1) return;
        DialCloudBean cloudBean = (DialCloudBean) ((DialMarketItem) activity.adapter.getData().get(index)).data;
        cloudBean.status = 6;
        cloudBean.progress = 0;
        activity.adapter.notifyItemChanged(index, 901);
        // After the file is downloaded, the row moves to status 6 and startDownload continues at
        // the same index. A tap on a status 1 row makes the same call in
        // DialMarketItemClickListener.
        DialTypeListActivity.startDownload(activity, index);
    }

    @Override
    public void onFailed(DialCloudBean bean) {
        NewDialActivity.downloading = false;
        int index = activity.adapter.findPositionBySkinId(bean);
        if (index == -1) return;
        DialCloudBean cloudBean = (DialCloudBean) ((DialMarketItem) activity.adapter.getData().get(index)).data;
        cloudBean.status = 0;
        activity.adapter.notifyItemChanged(index, 901);
        // The toast appears only while the activity is resumed. The row is reset to 0 either way.
        if (activity.resumed) {
            ToastUtils.showQuick(activity, activity.getString(R.string.downLoad_fail_and_again));
        }
    }

    @Override
    public void onCheckFailed(DialCloudBean bean) {
        NewDialActivity.downloading = false;
        int index = activity.adapter.findPositionBySkinId(bean);
        if (index == -1) return;
        DialCloudBean cloudBean = (DialCloudBean) ((DialMarketItem) activity.adapter.getData().get(index)).data;
        cloudBean.status = 0;
        activity.adapter.notifyItemChanged(index, 901);
    }

    @Override
    public void onPaused(DialCloudBean bean) {
    }

    @Override
    public void onCanceled(DialCloudBean bean) {
        NewDialActivity.downloading = false;
        int index = activity.adapter.findPositionBySkinId(bean);
        if (index == -1) return;
        DialCloudBean cloudBean = (DialCloudBean) ((DialMarketItem) activity.adapter.getData().get(index)).data;
        cloudBean.status = 0;
        activity.adapter.notifyItemChanged(index, 901);
    }
}
