/*
 * Passes a status to the connector's current connectCallback, if there is one, then clears it, so
 * that callback gets nothing more through this forwarder.
 */
package app.bind;

import app.callback.IntResultCallback;

public class ResultForwarder implements IntResultCallback {
    public final LiteBindConnector manager;

    public ResultForwarder(LiteBindConnector manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int connectStatus) {
        IntResultCallback callback = manager.connectCallback;
        if (callback != null) {
            callback.onResult(connectStatus);
        }
        manager.connectCallback = null;
    }
}
