/*
 * Toggles edit mode for the installed-dial list and passes the new mode to the adapter's select
 * mode. It refuses to toggle while a scale sync is pending or a connection or transfer is active.
 */
package app.dial.market;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.clockdial.cloud.DeviceFacade;
import app.scale.cache.ScaleDeviceCache;

public class EditToggleClick extends ThrottledClickListener {

    public final InstalledDialFragment fragment;

    public EditToggleClick(@NonNull InstalledDialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick() {
        Context context = fragment.getContext();
        if (context == null) return;
        if (ScaleDeviceCache.isSyncPending(true)) {
            return;
        }
        if (DeviceFacade.isConnectionActive() || NewDialActivity.downloading) {
            ToastUtils.showQuick(context, context.getString(R.string.dial_replaceing_tips));
            return;
        }
        // The current mode is read from the button label, not from inEditMode, so the label and
        // the flag must change together: a label of "edit" becomes "done" and turns the mode on.
        if (fragment.binding.editButton.getText().toString().equals(fragment.getString(R.string.edit))) {
            fragment.binding.editButton.setText(fragment.getString(R.string.done));
            fragment.inEditMode = true;
        } else {
            fragment.binding.editButton.setText(fragment.getString(R.string.edit));
            fragment.inEditMode = false;
        }
        fragment.adapter.setSelectMode(fragment.inEditMode);
    }
}
