package app.connect;

import app.bluetooth.prompt.StringUtils;
import app.callback.IntReporter;
import app.callback.ResultCallback;
import app.scale.cache.ScaleDeviceCache;
import app.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Task to notify connection listeners and callback.
 */
public class ConnectNotifyTask implements Runnable {
    public final ConnectManager owner;
    public final int status;
    public final ResultCallback<Boolean> callback;

    public ConnectNotifyTask(ConnectManager owner, int status, ResultCallback<Boolean> callback) {
        this.owner = owner;
        this.status = status;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Listeners are read from the owner when the task runs, so ones added after posting are
        // still notified.
        List<IntReporter> listeners = owner.connectListeners;
        if (listeners != null) {
            // Iterates over a copy, so a listener may add or remove listeners inside report().
            for (IntReporter listener : new ArrayList<>(listeners)) {
                listener.report(status);
            }
        }

        if (callback != null) {
            // The callback always receives true, whatever the status.
            callback.onResult(true);
        }

        // On state 7000 with a stored firmware version, reconnect to the bound mac
        if (status == 7000
                && StringUtils.hasValue(ScaleDeviceCache.getFirmwareVersion())) {
            // The reconnect gets a null callback, so its outcome is not reported here.
            ScaleDeviceCache.fetchOtaUpdate(ScaleDeviceCache.getBindMac(), null);
        }
    }
}
