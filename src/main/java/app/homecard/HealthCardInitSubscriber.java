/*
 * Runs when the fragment's one-second timer fires. It adds the device connection listener only if
 * none exists, creates a fresh activity sync listener, attaches scroll and multi-state refresh
 * listeners to the bound views, logs the content layout's screen Y, and sets the first refresh
 * header text.
 */
package app.homecard;

import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceFacade;
import app.log.Logger;

import io.reactivex.functions.Consumer;

public class HealthCardInitSubscriber implements Consumer<Long> {
    public final HealthCardFragment fragment;

    public HealthCardInitSubscriber(HealthCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long time) throws Exception {
        if (fragment.connectListener == null) {
            fragment.connectListener = new ConnectStateCallback(fragment);
            DeviceFacade.addConnectListener(fragment.connectListener);
        }
        // Replaced every time this runs, unlike connectListener; onDestroy removes whichever
        // instance is current.
        fragment.activityListener = new SyncProgressCallback(fragment);

        fragment.binding.scrollView.setOnScrollChangeListener(new ScrollChangeListener(fragment));
        int position = CommonUtil.viewScreenY(fragment.binding.contentLayout);
        Logger.logInfoWithTag("swprlCard", " *y* " + position, false);

        fragment.binding.refreshLayout.setOnMultiListener(new RefreshStateListener(fragment));

        fragment.updateRefreshState(false);
    }
}
