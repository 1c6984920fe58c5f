/*
 * Opens the download dial screen when its throttled click fires, using the installed-dial
 * fragment's context.
 */
package app.dial.market;

import androidx.annotation.NonNull;

import com.brirenia.elsadex.settings.devices.DownloadDialActivity;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;

public class DownloadDialClick extends ThrottledClickListener {

    public final InstalledDialFragment fragment;

    public DownloadDialClick(@NonNull InstalledDialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick() {
        DeviceHelper.startActivityOf(fragment.getContext(), DownloadDialActivity.class);
    }
}
