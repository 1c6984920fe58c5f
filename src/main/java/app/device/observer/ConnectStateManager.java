/*
 * Holds the one device connection state, persists each change and tells listeners about it.
 * setConnectState drops repeated states, updates connection timestamps in DeviceCache and stores
 * the new state. It then runs a JumpDeviceSaveAction through DeviceHelper, handing it an after
 * callback. That callback posts a ConnectResultNotifier to the main thread 100 ms later, which
 * reports the state to every registered IntReporter and to the caller's callback. Listeners are
 * added and removed through the singleton.
 */
package app.device.observer;

import android.os.Handler;
import android.os.Looper;

import com.hb.devices.cache.DeviceCache;

import app.callback.IntReporter;
import app.callback.ResultCallback;
import app.device.sync2.DeviceBindRepository;
import app.device.sync2.JumpDeviceSaveAction;
import app.log.Logger;
import app.clockdial.cloud.DeviceHelper;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ConnectStateManager {
    public static ConnectStateManager instance;
    public List<IntReporter> listeners = new ArrayList<>();
    /**
     * Main-thread handler, so ConnectResultNotifier runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    // 7000: 已连接, 7001: 连接中, 7002: 未连接
    public int state = 7002;
    /**
     * Static flag: set by a 7000 and cleared by the next 7002. It decides whether a drop to 7002
     * records a failure time.
     */
    public static boolean connected;


    public ConnectStateManager() {
        listeners.clear();
    }

    public static synchronized ConnectStateManager getInstance() {
        if (null == instance)
            instance = new ConnectStateManager();
        return instance;
    }

    /**
     * Ignores a listener that is already registered, as judged by equals, so it is never reported
     * to twice.
     */
    public void addConnectListener(IntReporter listener) {
        if (null != listeners && !listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeConnectListener(IntReporter listener) {
        if (null != listeners)
            listeners.remove(listener);
    }

    /**
     * 设置设备连接状态
     *
     * @param state    连接状态
     * @param callback 结果回调
     */
    public void setConnectState(int state, final ResultCallback<Boolean> callback) {
        // A repeat of the current state is dropped, except 7002, which is processed every time.
        // For example, 7000 while already at 7000 returns at once, but 7002 while at 7002 still
        // saves and notifies.
        if (7002 != state && this.state == state)
            return;
        // The old state is read before it is overwritten, so the connect time is saved whenever
        // the state leaves 7001.
        if (this.state == 7001)
            DeviceCache.saveConnectLastTime();
        if (connected && state == 7002) {
            connected = false;
            DeviceCache.saveConnectLastSucToFailTime(System.currentTimeMillis());
        }
        this.state = state;
        if (state == 7000) {
            connected = true;
            // A fresh connection resets the success-to-failure time to 0.
            DeviceCache.saveConnectLastSucToFailTime(0L);
            // With Bluetooth off, the stored state falls back to 7002. The notifier still gets the
            // requested state, because it captures the parameter and not the field.
            if (!app.bluetooth.prompt.BluetoothPrompt.isBluetoothEnabled())
                this.state = 7002;
        }

        DeviceBindRepository repository = DeviceBindRepository.getInstance();
        String uId = DeviceCache.getUserId();
        String bindMac = DeviceCache.getBindMac();
        ResultCallback<Boolean> after = new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                // Runs only when the save action invokes after; the notifier then fires 100 ms
                // later.
                handler.postDelayed(new ConnectResultNotifier(ConnectStateManager.this, state, callback), 100);
            }
        };
        Logger.logInfo("更新数据库设备状态---uId: " + uId + " , bindMac: " + bindMac + ", status:" + state, false);
        JumpDeviceSaveAction action = new JumpDeviceSaveAction(repository, uId, bindMac, state, after);
        DeviceHelper.execute(DeviceBindRepository.class, action);
    }
}
