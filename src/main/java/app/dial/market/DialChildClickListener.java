/*
 * Handles taps on a row's description view in the downloaded dial list and turns each one into a
 * download, a push to the device or a setClockDial call, chosen by the row's state. A tap must
 * first pass a one-second debounce kept in the fragment, then guards for edit mode, a pending sync
 * and a running transfer. Downloads started here report back through
 * DownloadedDialDownloadListener, and the shared NewDialActivity.downloading flag keeps other taps
 * out in the meantime.
 */
package app.dial.market;

import android.content.Context;
import android.view.View;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.device.ui.model.ValueHolder;
import app.callback.PairListener;
import app.scale.cache.ScaleDeviceCache;
import org.greenrobot.eventbus.EventBus;

public class DialChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final DownloadedDialFragment fragment;
    public final Context context;

    public DialChildClickListener(DownloadedDialFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The debounce runs before the view id is checked, so it covers every child view, and the
        // time is stored even when a later guard rejects the tap. Example: taps at 10000 and 10800
        // ms differ by 800, not over 1000, so the second is dropped; Math.abs also lets a tap
        // through if the clock moved back by more than a second.
        long nowTime = System.currentTimeMillis();
        if (fragment.lastClickTime == 0 || Math.abs((nowTime - fragment.lastClickTime)) > 1000L) {
            fragment.lastClickTime = System.currentTimeMillis();
        } else {
            return;
        }

        int id = view.getId();
        if (id == R.id.tv_item_dial_desc) {
            if (fragment.editMode) {
                return;
            }

            if (ScaleDeviceCache.isSyncPending(true)) {
                return;
            }
            // A running transfer or an active device connection blocks every state below, with a
            // toast rather than a silent return.
            if ((NewDialActivity.downloading || DeviceFacade.isConnectionActive())) {
                ToastUtils.showQuick(context, fragment.getString(R.string.dial_replaceing_tips));
                return;
            }

            ClockFaceItem mineItem = fragment.adapter.getData().get(position);
            DialCloudBean mine = mineItem.clockCloudItem;

            if (mineItem.getState() == 5) {
                return;
            }

            // States 9, 0 and 8 only start a download, and only for a cloud face with a bean;
            // other rows in these states reach the return with no effect. A bean with isSupport
            // false gets the firmware toast instead.
            if (mineItem.getState() == 9
                    || mineItem.getState() == 0
                    || mineItem.getState() == 8) {
                if (mine != null && mineItem.isCloudFace()) {
                    if (!mine.isSupport) {
                        ToastUtils.showQuick(context, fragment.getString(R.string.update_firmware_version_tips));
                        return;
                    }
                    if (!CommonUtil.isNetworkAvailable(context)) {
                        ToastUtils.showQuick(context, fragment.getString(R.string.netword_not_connected));
                        return;
                    }
                    // The row shows state 7 at once. The flag then blocks further taps until
                    // DownloadedDialDownloadListener clears it.
                    mineItem.setState(7);
                    fragment.adapter.notifyItemChanged(position, 901);

                    NewDialActivity.downloading = true;
                    DeviceHelper.startDownload(mine);
                }
                return;
            }
            if (mineItem.getState() == 3) {
                // Only a result of 1 from setClockDial marks the row 5. The adapter's current item
                // is reset first.
                DeviceSettingsFacade.setClockDial(DeviceHelper.toClockDialBean(mineItem), new PairListener() {
                    @Override
                    public void accept(int code, String info) {
                        // Any other code leaves the row and the flag as they were, so the row
                        // stays in state 3.
                        if (code != 1) {
                            return;
                        }
                        fragment.resetPendingItem();
                        mineItem.setState(5);
                        fragment.adapter.notifyItemChanged(position, 901);
                        NewDialActivity.downloading = false;
                        // The fragment subscribes to ValueHolder, so its onDialInstallEvent
                        // repeats the reset and state 5 for the row matching this item.
                        EventBus.getDefault().post(new ValueHolder(mineItem));
                    }
                });
            } else if (mineItem.getState() == 1) {
                if (!mine.isSupport) {
                    ToastUtils.showQuick(context, fragment.getString(R.string.update_firmware_version_tips));
                    return;
                }
                // A row whose file is already local skips the download and goes straight to
                // downloadDial for the device push; otherwise it downloads first, as the cloud
                // branch above does.
                if (mineItem.isFileReady()) {
                    DownloadedDialFragment.downloadDial(fragment, position);
                } else {
                    if (!CommonUtil.isNetworkAvailable(context)) {
                        ToastUtils.showQuick(context, fragment.getString(R.string.netword_not_connected));
                        return;
                    }
                    mineItem.setState(7);
                    fragment.adapter.notifyItemChanged(position, 901);
                    NewDialActivity.downloading = true;
                    DeviceHelper.startDownload(mine);
                }
            } else if (mineItem.getState() == 6) {
                return;
            } else if (mineItem.getState() == 7) {
                return;
            }
        }
    }

}
