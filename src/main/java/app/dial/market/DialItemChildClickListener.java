/*
 * Routes taps on children of market list rows. The header's more link opens the type list for that
 * category with its name, id and the market's dials. A dial's action button moves that dial on by
 * its status. At 0 it marks the row 7 and starts a cloud download, at 1 it calls
 * DialMarketFragment.startDownload, and at 3 it calls setClockDial. At 5 or 7 it returns. Taps
 * within 500 ms of the last accepted one are dropped through the fragment's shared lastClickTime.
 */
package app.dial.market;

import android.content.Intent;
import android.view.View;

import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.common.net.response.DialMarketListResult;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DialTypeListActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import java.io.Serializable;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.callback.PairListener;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.scale.cache.ScaleDeviceCache;
import app.settings.bean.DialMarketItem;

/**
 * item表盘点击事件，更多点击事件
 */
public class DialItemChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final DialMarketFragment fragment;

    public DialItemChildClickListener(DialMarketFragment dialMarketFragment) {
        this.fragment = dialMarketFragment;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        long lastClick = fragment.lastClickTime;
        // Suppose the last accepted tap was at 1000 ms. A tap at 1400 (gap 400) returns, while one
        // at 1501 is accepted and becomes the new reference. Zero means no tap yet. Math.abs also
        // blocks taps when the clock moves back by up to 500 ms.
        if (lastClick != 0 && Math.abs(System.currentTimeMillis() - lastClick) <= 500) {
            return;
        }
        fragment.lastClickTime = System.currentTimeMillis();
        // Position indexes the adapter's whole data list, where header rows and dial rows sit side
        // by side. The type of each row's data decides which branch below can act on it.
        DialMarketItem dialMarketItem = (DialMarketItem) fragment.adapter.getData().get(position);
        if (view.getId() == R.id.tv_item_dial_market_head_more) {
            Object data = dialMarketItem.data;
            if (data instanceof DialMarketListResult) {
                DialMarketListResult result = (DialMarketListResult) data;
                Intent intent = new Intent(fragment.getContext(), DialTypeListActivity.class);
                intent.putExtra("type_name", result.typeName);
                //int type
                intent.putExtra("type_id", result.typeId);
                // the market's dials, which the type list matches its own dials against
                intent.putExtra("source_list", (Serializable) fragment.adapter.getDialCloudBeans());
                DeviceHelper.startActivity(fragment.getContext(), intent);
            }
        } else if (view.getId() == R.id.apb_item_dial_market) {
            // The dial path stops silently while a scale sync is pending. It shows a toast and
            // stops while NewDialActivity.downloading is set or DeviceFacade reports an active
            // connection.
            if (ScaleDeviceCache.isSyncPending(true)) {
                return;
            }
            if (NewDialActivity.downloading || DeviceFacade.isConnectionActive()) {
                ToastUtils.showQuick(fragment.getContext(), fragment.getString(R.string.dial_replaceing_tips));
                return;
            }
            Object data2 = dialMarketItem.data;
            if (data2 instanceof DialCloudBean) {
                DialCloudBean dCloudBean = (DialCloudBean) data2;
                if (dCloudBean.status == 5) {
                    return;
                }
                if (dCloudBean.status == 3) {
                    // The item is marked only once the device reports a result of 1.
                    DeviceSettingsFacade.setClockDial(DeviceHelper.toClockDialBean(dCloudBean), new PairListener() {
                        @Override
                        public void accept(int integer, String string) {
                            if (integer != 1) {
                                return;
                            }
                            // Any row the adapter holds as current goes back to status 1 first.
                            // Then this row becomes 5 and is refreshed, and the shared download
                            // flag is cleared.
                            fragment.resetInstallingItem();
                            dCloudBean.status = 5;
                            fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
                            NewDialActivity.downloading = false;
                        }

                    });
                } else if (dCloudBean.status == 1) {
                    DialMarketFragment.startDownload(fragment, position);
                } else if (dCloudBean.status == 6) {
                } else {
                    if (dCloudBean.status == 7) {
                        return;
                    }
                    if (dCloudBean.status == 0) {
                        if (!CommonUtil.isNetworkAvailable(fragment.getContext())) {
                            ToastUtils.showQuick(fragment.getContext(), fragment.getString(R.string.netword_not_connected));
                            return;
                        }
                        // The row moves to 7 and the flag is set before the download begins, so a
                        // second tap on it hits the status 7 return above.
                        dCloudBean.status = 7;
                        fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
                        NewDialActivity.downloading = true;
                        DeviceHelper.downloadDial(dCloudBean);
                    }
                }
            }
        }
    }
}
