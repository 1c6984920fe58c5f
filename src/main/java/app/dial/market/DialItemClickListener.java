/*
 * Handles taps on the delete icon and on the description of rows in the installed-dial list. Both
 * paths share a one-second debounce stored in the fragment's timestamp, and both refuse to act
 * while a scale sync is pending or a download, install or connection is in progress. Deleting asks
 * for confirmation and hands the row to DeleteDialAction. A description tap drives the row by its
 * state: it downloads the dial, pushes a downloaded file or applies the face directly, and updates
 * the row and the shared downloading flag.
 */
package app.dial.market;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.popup.listener.BindCancelCallback;
import app.popup.ConfirmDialogBuilder;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.callback.PairListener;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.ui.model.ValueHolder;
import app.scale.cache.ScaleDeviceCache;
import app.log.Analytics;
import app.log.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class DialItemClickListener implements OnItemChildClickListener {

    public final InstalledDialFragment fragment;
    public final Context context;

    public DialItemClickListener(@NonNull InstalledDialFragment fragment, @NonNull Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // ignore clicks within one second of the previous one
        if (fragment.timestamp != 0 && Math.abs(System.currentTimeMillis() - fragment.timestamp) <= 1000) {
            return;
        }
        // The stamp is taken before the view id is checked, so any child click, even one that ends
        // early, starts a new one-second window.
        fragment.timestamp = System.currentTimeMillis();
        int id = view.getId();
        if (id == R.id.iv_item_dial_del) { // 删除
            if (ScaleDeviceCache.isSyncPending(true)) {
                return;
            }
            if (NewDialActivity.downloading || DeviceFacade.isConnectionActive()) {
                ToastUtils.showQuick(context, fragment.getString(R.string.dial_replaceing_tips));
                return;
            }
            ClockFaceItem clockFaceItem = fragment.adapter.getData().get(position);
            // Only cloud faces or inserted cloud faces can be deleted; for any other face the tap
            // stops here and no dialog is shown.
            if (!clockFaceItem.isCloudFaceOrInsertCloudFace()) return;
            // The position is captured now, and DeleteDialAction reads the item at that index only
            // when the user confirms.
            new ConfirmDialogBuilder(context)
                    .setupChoice(null,
                            context.getString(R.string.ask_del_dial),
                            context.getString(R.string.cancel),
                            context.getString(R.string.submit),
                            new DeleteDialAction(this, position),
                            new BindCancelCallback() {
                                @Override
                                public void onCancel() {

                                }
                            })
                    .show();
        } else if (id == R.id.tv_item_dial_desc) {
            // While the list is in edit mode, description taps do nothing.
            if (fragment.inEditMode) return;
            ClockFaceItem mItem = fragment.adapter.getData().get(position);
            if (mItem.isSupportEditDial())
                return;

            if (ScaleDeviceCache.isSyncPending(true)) {
                return;
            }
            if (NewDialActivity.downloading || DeviceFacade.isConnectionActive()) {
                ToastUtils.showQuick(context, fragment.getString(R.string.dial_replaceing_tips));
                return;
            }
            DialCloudBean item = mItem.clockCloudItem;
            if (!mItem.isCloudFaceOrInsertCloudFace()) {
                // Built-in faces are only logged and counted for analytics here, then fall through
                // to the state checks.
                String name = "内置表盘" + mItem.index.getValue();
                Logger.logInfo("云表盘统计 name=" + name + ";deviceType=" + DeviceCache.getBindDeviceType(), false);
                Analytics.logEvent("云表盘" + DeviceCache.getBindDeviceType(), "设置表盘名称", name);
            }
            // Any state not matched below, for example 2 or 4, leaves the tap without effect.
            if (mItem.getState() == 5) { // 表盘已安装完成
                return;
            } else if (mItem.getState() == 9 || mItem.getState() == 0 || mItem.getState() == 8) { // 表盘未安装, 可下载
                // A download needs the cloud bean and a face for which isCloudFace is true; any
                // other face stops here.
                if (item == null || !mItem.isCloudFace()) return;
                if (!CommonUtil.isNetworkAvailable(context)) {
                    ToastUtils.showQuick(context, fragment.getString(R.string.netword_not_connected));
                    return;
                }
                // State 7 is set and the row rebound before the download call, so a second tap
                // lands in the state-7 branch and is ignored.
                mItem.setState(7);
                fragment.adapter.notifyItemChanged(position, 901);
                NewDialActivity.downloading = true;
                DeviceHelper.downloadCloudDial(item); // 去下载表盘文件
            } else if (mItem.getState() == 1) { // 表盘下载完成，准备安装或下载失败
                // 安装、重新下载
                if (mItem.isFileReady()) {
                    InstalledDialFragment.pushDialToDevice(fragment, position);
                } else {
                    if (!CommonUtil.isNetworkAvailable(context)) {
                        ToastUtils.showQuick(context, fragment.getString(R.string.netword_not_connected));
                        return;
                    }
                    mItem.setState(7);
                    fragment.adapter.notifyItemChanged(position, 901);
                    NewDialActivity.downloading = true;
                    DeviceHelper.downloadCloudDial(item); // 去下载表盘文件
                }
            } else if (mItem.getState() == 6) { // 表盘正在安装中
                return;
            } else if (mItem.getState() == 7) { // 表盘正在下载中
                return;
            } else if (mItem.getState() == 3) {
                // 直接安装到设备
                // Only a result of 1 marks the row as the device's dial.
                DeviceSettingsFacade.setClockDial(DeviceHelper.toClockDial(mItem), new PairListener() {
                    @Override
                    public void accept(int i, String s) {
                        if (i != 1) {
                            return;
                        }
                        fragment.refreshItemState();
                        mItem.setState(5);
                        fragment.adapter.notifyItemChanged(position, 901);
                        NewDialActivity.downloading = false;
                        // The ValueHolder event on EventBus's default bus carries the newly
                        // applied face to its subscribers.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ValueHolder(mItem));
                    }
                });
            }
        }
    }
}
