package app.bind;

import app.bracelet.BraceletManager;
import health.callback.ReportTag;

/**
 * The bind listener of a session: when the band accepts the bind request, the session's timeout
 * ends and the device is bound.
 */
public class ReportTagListener implements ReportTag {
    public final ConnectSession manager;

    public ReportTagListener(ConnectSession manager) {
        this.manager = manager;
    }

    @Override
    public void onBindSuccess() {
        ConnectSession.mainHandler.removeCallbacksAndMessages(null);
        manager.binding = false;
        new ConnectResultCallback(manager, BraceletManager.connectedDevice).onResult(true);
    }
}
