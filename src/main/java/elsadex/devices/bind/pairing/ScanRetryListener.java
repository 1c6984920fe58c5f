/*
 * Retry action for the no-match failure dialog: it puts the bind screen back into its in-progress
 * state and starts the same scan again, which reuses the presenter's existing scan callback.
 */
package elsadex.devices.bind.pairing;

import app.popup.listener.BindResetCallback;

public class ScanRetryListener implements BindResetCallback {
    public final ScanResultCallback owner;

    public ScanRetryListener(ScanResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onReset() {
        owner.presenter.bindSucceeded.set(false);
        owner.presenter.bindingInProgress.set(true);
        owner.presenter.findAndBind(owner.device);

    }
}
