package elsadex.devices.bind.pairing;

import core.app.common.ui.dialog.listener.BindResetCallback;

public class ScanRetryListener implements BindResetCallback {
    public final ScanResultCallback owner;

    public ScanRetryListener(ScanResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.presenter.bindSucceeded.set(false);
        owner.presenter.bindingInProgress.set(true);
        owner.presenter.findAndBind(owner.device);

    }
}
