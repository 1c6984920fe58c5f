/*
 * Switches the downloaded list between normal and edit mode, showing or hiding the edit bar and
 * passing the mode to the adapter. The switch is refused while a sync is pending, and with a toast
 * while a device connection is active or a download or push is running.
 */
package app.dial.market;

import android.content.Context;
import android.view.View;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.clockdial.cloud.DeviceFacade;
import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.scale.cache.ScaleDeviceCache;

public class EditToggleClickListener extends ThrottledClickListener {

    public final DownloadedDialFragment fragment;
    public final Context context;

    public EditToggleClickListener(DownloadedDialFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onThrottledClick() {

        if (context == null)
            return;

        if (ScaleDeviceCache.isSyncPending(true)) {
            return;
        }

        if (DeviceFacade.isConnectionActive() || NewDialActivity.downloading) {
            ToastUtils.showQuick(context, context.getString(R.string.dial_replaceing_tips));
            return;
        }

        // The current mode is read from the button's label, not from editMode, so the label must
        // keep matching it; a label equal to the edit string means edit mode is being entered.
        if (fragment.binding.editButton.getText().toString().equals(fragment.getString(R.string.edit))) {
            fragment.binding.editButton.setText(fragment.getString(R.string.cancel));
            fragment.editMode = true;
            fragment.binding.editBar.setVisibility(View.VISIBLE);
            fragment.binding.recyclerView.canScrollVertically(1);
        } else {
            fragment.binding.editButton.setText(fragment.getString(R.string.edit));
            fragment.editMode = false;
            fragment.binding.editBar.setVisibility(View.GONE);
            fragment.binding.recyclerView.canScrollVertically(1);
        }
        fragment.adapter.setSelectMode(fragment.editMode);
        // Select-all is unchecked both when entering and when leaving edit mode.
        fragment.binding.selectAllButton.setSelected(false);
    }
}
