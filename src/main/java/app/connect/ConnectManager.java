/*
 * Keeps one app-wide connection code and fans each accepted change out to IntReporter listeners.
 * setConnectState filters the code, stores the time state 7001 ends in MMKV, runs an
 * InsertRecordAction through DeviceHelper, and the callback it hands that action posts a
 * ConnectNotifyTask to the main thread. That task then reports to the listeners and to the
 * caller's callback.
 */
package app.connect;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import app.callback.IntReporter;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.connect.ConnectPresenter;
import app.scale.cache.ScaleDeviceCache;
import app.scale.sync.DeviceDatabase;
import app.scale.sync.InsertRecordAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages device connection state and notifies listeners.
 */
public class ConnectManager {
    public static ConnectManager instance;
    public List<IntReporter> connectListeners = new ArrayList<>();
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at 7002, the one code that setConnectState never drops as a repeat.
     */
    public int connectState = 7002;

    public ConnectManager() {
        connectListeners.clear();
    }

    public static synchronized ConnectManager getInstance() {
        if (instance == null) {
            instance = new ConnectManager();
        }
        return instance;
    }

    /**
     * A listener that contains() already finds is not added a second time.
     */
    public void addConnectListener(IntReporter listener) {
        if (connectListeners != null && !connectListeners.contains(listener)) {
            connectListeners.add(listener);
        }
    }

    public void removeConnectListener(IntReporter listener) {
        if (connectListeners != null) {
            connectListeners.remove(listener);
        }
    }

    /**
     * With state already 7000, another call with 7000 returns at the first check and its callback
     * never runs, while every call with 7002 goes through and notifies again.
     */
    public void setConnectState(int status, ResultCallback<Boolean> callback) {
        // Ignore a repeated state, except 7002
        if (status != 7002 && this.connectState == status) {
            return;
        }

        // Remember the time when state 7001 is left
        if (this.connectState == 7001) {
            MMKV.defaultMMKV().putLong(
                ScaleDeviceCache.getCachePrefix() + "connect_last_time",
                System.currentTimeMillis()
            );
        }

        this.connectState = status;

        // 7000 needs Bluetooth on, otherwise the state falls back to 7002
        if (status == 7000) {
            if (!ConnectPresenter.isBluetoothEnabled()) {
                // Only connectState holds this fallback; the inserted record and the listeners
                // still get the requested status.
                this.connectState = 7002;
            }
        }

        // Run the record action on the database, then notify listeners
        DeviceDatabase database = DeviceDatabase.getInstance();
        String userId = ScaleDeviceCache.getLoginUserId();
        String bindMac = ScaleDeviceCache.getBindMac();

        // The data passed back by the insert action is ignored; its arrival alone starts the
        // delayed notification.
        ResultCallback saveCallback = new ResultCallback() {
            @Override
            public void onResult(Object data) {
                // Notify listeners after 100 ms
                mainHandler.postDelayed(
                    new ConnectNotifyTask(ConnectManager.this, status, callback),
                    100
                );
            }
        };

        InsertRecordAction insertAction = new InsertRecordAction(
            database, userId, bindMac, status, saveCallback
        );

        DeviceHelper.execute(
            DeviceDatabase.class,
            insertAction
        );
    }
}
