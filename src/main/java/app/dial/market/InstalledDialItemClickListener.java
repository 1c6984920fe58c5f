/*
 * Opens the detail screen for a tapped installed dial. A tap is ignored when there is no context,
 * in edit mode, while a sync is pending, or when the dial does not support editing. An active
 * connection shows a toast instead. The screen is started for result with request code 2, and
 * InstalledDialFragment.onActivityResult answers that code by reloading the list.
 */
package app.dial.market;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.bluetooth.prompt.ToastUtils;
import app.clockdial.cloud.DeviceFacade;
import app.scale.cache.ScaleDeviceCache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

public class InstalledDialItemClickListener implements OnItemClickListener {

    public final InstalledDialFragment fragment;
    public final Context context;

    public InstalledDialItemClickListener(InstalledDialFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(context == null) return;
        if(fragment.inEditMode) return;
        if (ScaleDeviceCache.isSyncPending(true)) {
            return;
        }
        // During an active connection, the user gets a toast explaining why the tap did nothing.
        if (DeviceFacade.isConnectionActive()) {
            ToastUtils.showQuick(context, context.getString(R.string.dial_replaceing_tips));
            return;
        }
        // Reads from the fragment's adapter, not the adapter passed in. Both are the one set in
        // onActivityCreated.
        ClockFaceItem item = fragment.adapter.getData().get(position);
        if (!item.isSupportEditDial()) {
            return;
        }
        Intent intent = new Intent(context, InstalledDialDetailActivity.class);
        // Passes the dial's index value and name to the detail screen.
        intent.putExtra("DialStyle", item.index.getValue());
        intent.putExtra("dial_name", item.name);
        fragment.startActivityForResult(intent, 2);
    }
}
