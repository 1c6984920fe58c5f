/*
 * Handles row taps, which only act in edit mode: each accepted tap flips the row's isSelect, then
 * the select-all button is set to match the adapter's select state. Taps are refused while a sync
 * is pending, and with a toast while a device connection is active.
 */
package app.dial.market;

import android.content.Context;
import android.view.View;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;

import app.clockdial.cloud.DeviceFacade;
import app.bluetooth.prompt.ToastUtils;
import app.scale.cache.ScaleDeviceCache;

public class DownloadedDialItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
   public final DownloadedDialFragment fragment;
    public final Context context;
    public DownloadedDialItemClickListener(DownloadedDialFragment fragment, Context context){
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

        if (context == null) {
            return;
        }

        if (!fragment.editMode) {
            return;
        }

        if (ScaleDeviceCache.isSyncPending(true)) {
            return;
        }
        if ((DeviceFacade.isConnectionActive())) {
            ToastUtils.showQuick(context, context.getString(R.string.dial_replaceing_tips));
            return;
        }
        ClockFaceItem mineItem = fragment.adapter.getData().get(position);
        DialCloudBean mine = mineItem.clockCloudItem;
        // Rows without a cloud bean can be toggled; rows with one need canDelete.
        if (mine != null) {
            if (!mine.canDelete) {
                return;
            }
        }
        mineItem.isSelect = !mineItem.isSelect;
        fragment.adapter.notifyDataSetChanged();
        // Select-all is checked only when getSelectState returns 2; any other value unchecks it.
        if (fragment.adapter.getSelectState() == 2) {
            fragment.binding.selectAllButton.setSelected(true);
        } else {
            fragment.binding.selectAllButton.setSelected(false);
        }

    }
}
