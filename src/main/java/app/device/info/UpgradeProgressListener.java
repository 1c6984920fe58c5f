/*
 * Upgrade listener that reacts only to success, by asking DeviceInfoFragment to refresh the clock
 * faces. The start, progress, failure, file-error and cancel callbacks have empty bodies.
 */
package app.device.info;

import com.hb.devices.downfile.UpgradeListener;

public class UpgradeProgressListener implements UpgradeListener {

    public final DeviceInfoFragment fragment;

    public UpgradeProgressListener(DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(final int progress) {

    }

    @Override
    public void onSuccess() {
        DeviceInfoFragment.refreshClockFaces(fragment);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onFileError() {

    }

    @Override
    public void onCanceled() {

    }
}
