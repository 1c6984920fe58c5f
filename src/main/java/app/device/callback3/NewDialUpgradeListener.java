/*
 * Upgrade listener for NewDialActivity that acts only on success, by syncing the activity's dial
 * state. Start, progress, failure, cancel and file error events are ignored.
 */
package app.device.callback3;

import com.hb.devices.downfile.UpgradeListener;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

public class NewDialUpgradeListener implements UpgradeListener {
    public final NewDialActivity activity;

    public NewDialUpgradeListener(NewDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFailed(int errorCode) {
    }

    @Override
    public void onSuccess() {
        NewDialActivity.syncDialState(activity);
    }

    @Override
    public void onCanceled() {
    }

    @Override
    public void onFileError() {
    }
}
