package app.device.observer;

import app.bluetooth.prompt.StringUtils;
import app.callback.IntReporter;
import app.callback.ResultCallback;

import com.hb.devices.cache.DeviceCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted 100 ms after the state is saved. Reports status to every listener in order, then reports
 * true to the callback whatever the status.
 */
public class ConnectResultNotifier implements Runnable {

    public final ConnectStateManager manager;
    public final int status;
    public final ResultCallback<Boolean> callback;

    public ConnectResultNotifier(ConnectStateManager manager, int status, ResultCallback<Boolean> callback) {
        this.manager = manager;
        this.status = status;
        this.callback = callback;
    }

    @Override
    public void run() {
        // This is the manager's live list, so iterate over a copy in case a listener removes
        // itself (or adds another) inside report.
        List<IntReporter> listeners = manager.listeners;
        if (listeners != null) {
            for (IntReporter listener : new ArrayList<>(listeners)) {
                listener.report(status);
            }
        }
        if (callback != null) {
            callback.onResult(true);
        }
        // 7000: 已连接
        if (status == 7000)
            StringUtils.handleDeviceVersion(DeviceCache.getBindDeviceVersion());
    }
}
