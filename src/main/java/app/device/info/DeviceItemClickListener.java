/*
 * Item click handler for the device list of DeviceInfoFragment. Guards run in a fixed order:
 * disconnected (shows a toast), ScaleDeviceCache.checkDataLoaded(true) true, null context,
 * isSyncPending(true) true, and a one-second repeat window. Only when all of them pass does it
 * record the click time and ask the fragment for storage permission with request code 1.
 */
package app.device.info;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.ToastUtils;
import app.scale.cache.ScaleDeviceCache;

public class DeviceItemClickListener implements OnItemClickListener {

    public final DeviceInfoFragment fragment;
    public final Context context;

    public DeviceItemClickListener(DeviceInfoFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!fragment.isConnected) {
            ToastUtils.show(fragment.getContext(), fragment.getContext().getString(R.string.device_disconnect_then_tips));
            return;
        }
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }
        if (context == null) {
            return;
        }
        if (ScaleDeviceCache.isSyncPending(true)) {
            return;
        }
        // 1 秒内重复点击只更新时间，不处理
        if (fragment.lastSyncTime != 0L && Math.abs(System.currentTimeMillis() - fragment.lastSyncTime) <= 1000L) {
            // Each ignored click also restarts the window. Example: lastSyncTime is 10000 and a
            // click at 10800 is dropped, setting the time to 10800; a click at 11900 then passes.
            // Steady taps under a second apart never get through.
            fragment.lastSyncTime = System.currentTimeMillis();
            return;
        }
        fragment.lastSyncTime = System.currentTimeMillis();
        // The time is stored before requesting permission, so a second tap within one second is
        // dropped.
        fragment.requestStoragePermission(1);
    }
}
