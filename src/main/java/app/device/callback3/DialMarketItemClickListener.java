/*
 * Handles taps on the action button of a dial market row. It first applies a one-second debounce,
 * a pending scale sync check and a busy check. It then reads the row's DialCloudBean and acts on
 * its status. Status 3 applies the dial to the device and marks the row 5. Status 0 starts a cloud
 * download and marks the row 7. Status 1 passes the row to the activity's startDownload. Statuses
 * 5, 6 and 7 do nothing. Each row redraw uses notifyItemChanged with payload 901.
 */
package app.device.callback3;

import app.settings.bean.DialMarketItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DialTypeListActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.callback.PairListener;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.ui.model.ValueHolder;
import app.scale.cache.ScaleDeviceCache;
import org.greenrobot.eventbus.EventBus;

public class DialMarketItemClickListener implements OnItemChildClickListener {
    public final DialTypeListActivity activity;

    public DialMarketItemClickListener(DialTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.apb_item_dial_market) {
            // A tap within 1000 ms of the last accepted tap is dropped. abs() also handles a clock
            // that moved backwards. A requestTime of 0 means no earlier tap, so the first tap
            // always passes.
            if (activity.requestTime != 0 && Math.abs(System.currentTimeMillis() - activity.requestTime) <= 1000) {
                return;
            }
            // The time is stamped before the checks below, so a tap they refuse still starts a new
            // debounce window.
            activity.requestTime = System.currentTimeMillis();

            if (ScaleDeviceCache.isSyncPending(true)) {
                return;
            }

            // While a download is running or a device connection is active, a new dial action is
            // blocked and a tip is shown instead.
            if (NewDialActivity.downloading || DeviceFacade.isConnectionActive()) {
                ToastUtils.showQuick(activity, activity.getString(R.string.dial_replaceing_tips));
                return;
            }

            Object e = ((DialMarketItem) activity.adapter.getData().get(position)).data;
            if (e instanceof DialCloudBean) {
                DialCloudBean dialCloudBean = (DialCloudBean) e;
                int status = dialCloudBean.status;

                if (status == 5) {
                    return;
                }

                if (status == 3) {
                    // The PairListener result is ignored. The row is updated right away, without
                    // waiting for the device reply.
                    DeviceSettingsFacade.setClockDial(DeviceHelper.toClockDial(dialCloudBean), new PairListener() {
                        @Override
                        public void accept(int code, String message) {
                        }
                    });
                    DialTypeListActivity.refreshDialItem(activity);
                    dialCloudBean.status = 5;
                    activity.adapter.notifyItemChanged(position, 901);
                    // Clears the shared flag so later taps are not blocked by it.
                    NewDialActivity.downloading = false;
                    EventBus.getDefault().post(new ValueHolder(dialCloudBean));

                } else if (status == 0) {
                    // Network is checked only here, because status 0 is the only branch that
                    // downloads directly.
                    if (!CommonUtil.isNetworkAvailable(activity)) {
                        ToastUtils.showQuick(activity, activity.getString(R.string.netword_not_connected));
                        return;
                    }
                    dialCloudBean.status = 7;
                    activity.adapter.notifyItemChanged(position, 901);
                    // The flag is set before downloadDial starts. DialTypeDownloadListener clears
                    // it again on success, failure, check failure or cancel.
                    NewDialActivity.downloading = true;
                    DeviceHelper.downloadDial(dialCloudBean);

                } else if (status == 1) {
                    DialTypeListActivity.startDownload(activity, position);

                } else if (status == 7) {
                    // waiting for download to finish
                } else if (status == 6) {
                    // waiting for push to finish
                }
            }
        }
    }
}
