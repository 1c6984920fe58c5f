package app.bind;

import health.callback.ReportTag;

/**
 * Only holds the session it was created for; it adds no behaviour.
 */
public class ReportTagListener implements ReportTag {
    public final ConnectSession manager;

    public ReportTagListener(ConnectSession manager) {
        this.manager = manager;
    }
}
