/*
 * Manages one BLE GATT link to one device, identified by its upper-cased MAC, and drives its
 * reconnect and failure handling. Each instance owns a HandlerThread whose handler runs the
 * delayed ReconnectTask and TimeoutTask, while GattConnectionManager performs the actual connect,
 * disconnect and close. State events arrive through handleGattStateChange, which updates the state
 * and may hide an early disconnect from the listener. It then either schedules a retry through
 * reconnect or reports failure through notifyListener, and retryCount is shared by all of these
 * steps. Once services are found, startWorker builds the mode-specific handler, which receives
 * push messages and reports back through invokeCallback and the push callbacks.
 */
package com.calrovia.plugin.ble.link.gatt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.calrovia.plugin.ble.data.LSErrorCode;
import com.calrovia.plugin.ble.device.logic.push.PushMessage;
import com.calrovia.plugin.ble.link.BluetoothAdapterAccess;
import com.calrovia.plugin.ble.link.log.GeneralLogInfo;
import com.calrovia.plugin.ble.link.log.LogType;
import com.calrovia.plugin.ble.utils.CharacteristicUtils;

public final class GattConnection extends BaseGattLink implements PushListener, GattConfig {

    public ConnectListener listener;
    public Context context;
    public DeviceInfo deviceInfo;
    public String deviceMac;
    /**
     * Set once a disconnect starts, either by closeGatt or by a Disconnected event, so closeGatt
     * sends its disconnect at most once; nothing shown clears it.
     */
    public boolean closing;
    /**
     * Set by abortConnection. While it is true, shouldReconnect refuses every retry and a
     * disconnect is given the reason Request.
     */
    public boolean userCancel;
    public boolean skipRetry;
    public BluetoothDevice device;
    public BluetoothGattCallback gattCallback;
    public BluetoothGatt gatt;
    public GattService mainService;
    /**
     * Both tasks are single instances, so removeCallbacks on them cancels any pending copy before
     * a new one is posted.
     */
    public Runnable reconnectTask = new ReconnectTask(this);
    public Runnable timeoutTask = new TimeoutTask(this);
    /**
     * Reason handed to the handler's onDisconnect: Unknown after reconnect, Abnormal on a
     * disconnect, and Request once the user has cancelled.
     */
    public CancelReason connectState;
    public ConnectState state;
    public ConnectMode connectMode;
    public IBGattHandler gattHandler;
    public GattClientConfig config;
    public HandlerThread workerThread;
    /**
     * Counts retries for this instance. It is incremented before each retry and passed to
     * shouldReconnect and to the handler's onConnected.
     */
    public int retryCount;
    public Handler workerHandler;
    /**
     * Last listener given to sendPushMessage; the push callbacks below forward to it.
     */
    public PushListener forwardListener;

    @SuppressLint("DefaultLocale")
    public GattConnection(Context context, DeviceInfo deviceInfo, ConnectMode connectMode) {
        this.deviceInfo = deviceInfo;
        // The MAC is upper-cased once here, and every log, lookup and forwarded callback uses this
        // form.
        String mac = deviceInfo.getDeviceMac().toUpperCase();
        this.deviceMac = mac;
        this.context = context;
        String handlerName = "WorkerHandler[" + deviceMac + "]";
        workerThread = new HandlerThread(handlerName);
        workerThread.start();
        // The handler and both tasks run on this per-device thread, so retries and timeouts are
        // handled one after another with any other work posted to it.
        workerHandler = new GattWorkerHandler(this, workerThread.getLooper());
        workerThread.setPriority(Thread.MAX_PRIORITY);
        this.connectMode = connectMode;
        this.retryCount = 0;
        config = new GattClientConfig();
        this.gattHandler = null;
        skipRetry = false;
        gatt = null;
        connectState = CancelReason.Unknown;
        state = ConnectState.Unknown;
        // The lookup falls back from getDevice to the cached device and then to getRemoteDevice.
        // If all three return null, device stays null and isGattCallbackMissing reports true.
        device = BluetoothAdapterAccess.getInstance().getDevice(deviceMac);
        if (device == null) {
            device = BluetoothAdapterAccess.getInstance().getCachedDevice(deviceMac);
        }
        if (device == null) {
            device = BluetoothAdapterAccess.getInstance().getRemoteDevice(deviceMac);
        }
    }

    /**
     * Reconnecting is allowed only while the user has not cancelled and Bluetooth is on;
     * without a handler at most three attempts are made.
     */
    boolean shouldReconnect(int count, String taskName) {
        // This value is used only in the log message; the decision below queries Bluetooth state
        // again.
        boolean isBTEnabled = BluetoothAdapterAccess.getInstance().isBluetoothEnabled();
        boolean flag;
        // Without a handler, counts 0, 1 and 2 pass and 3 fails. With a handler, the handler
        // decides. A user cancel always refuses.
        if (gattHandler == null && !isUserCancel()) {
            flag = (count < 3);
        } else if (gattHandler != null && !isUserCancel()) {
            flag = gattHandler.getReconnectPermission(count);
        } else {
            flag = false;
        }
        // Even a granted retry is refused while Bluetooth is off.
        if (!flag || !BluetoothAdapterAccess.getInstance().isBluetoothEnabled()) flag = false;
        else flag = true;

        // Only refusals are logged.
        if (!flag) {
            String message = new StringBuilder("#OnReconnectFails=")
                    .append(deviceMac).append(", count=").append(retryCount)
                    .append("[userCancel=").append(isUserCancel())
                    .append("], tag=").append(taskName).append(", BT=").append(isBTEnabled).toString();
            GeneralLogInfo logInfo = getSupperLogInfo(deviceMac, message, LogType.Warning_Message, null, true);
            printLogMessage(logInfo);
        }
        return flag;
    }

    public ConnectState getState() {
        return state;
    }

    /**
     * Restarts the timeout. Any pending TimeoutTask is removed first, so only the latest delay t
     * (in milliseconds, as Handler.postDelayed uses) can fire.
     */
    public void scheduleTimeout(int t) {
        if (workerHandler != null) {
            workerHandler.removeCallbacks(timeoutTask);
            workerHandler.postDelayed(timeoutTask, t);
        }
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        this.gattCallback = callback;
    }

    public void sendPushMessage(PushMessage message, PushListener listener) {
        if (message == null) return;
        // The listener is stored even if the message is then dropped, so later push callbacks go
        // to the most recent caller.
        this.forwardListener = listener;
        String handlerName = ((gattHandler != null) ? gattHandler.getClass().getSimpleName() : "NULL");
        // Messages reach the handler only in ConnectSuccess. In any other state they are logged
        // and discarded, not queued.
        if (state == ConnectState.ConnectSuccess && gattHandler != null) {
            gattHandler.postPushMessage(message);
            return;
        }
        StringBuilder sb = new StringBuilder("failed to send push msg to device=");
        sb.append(deviceMac).append("[").append(handlerName).append("], not connect=");
        sb.append(state);
        GeneralLogInfo logInfo = getGeneralLogInfo(null, sb.toString(), LogType.Warning_Message, null, true);
        printLogMessage(logInfo);
    }

    @Override
    public void onFilePushProgressChanged(String mac, String transId, int progress) {
        // Each push callback replaces the incoming mac with this connection's upper-cased
        // deviceMac before forwarding, and it is dropped when no forwardListener is set.
        if (forwardListener != null) {
            forwardListener.onFilePushProgressChanged(deviceMac, transId, progress);
        }
    }

    @Override
    public void onFilePushStateChanged(String mac, String transId, int state, int code) {
        if (forwardListener != null) {
            forwardListener.onFilePushStateChanged(deviceMac, transId, state, code);
        }
    }

    @Override
    public void onSettingPushResults(String mac, String item, boolean isSuccess, LSErrorCode errorCode) {
        if (forwardListener != null) {
            forwardListener.onSettingPushResults(deviceMac, item, isSuccess, errorCode);
        }
    }

    @Override
    public void onSettingPushResponse(String mac, String cmd, Object entity) {
        if (forwardListener != null) {
            forwardListener.onSettingPushResponse(deviceMac, cmd, entity);
        }
    }

    /**
     * Switches an already discovered link to a new mode by building a fresh handler over the
     * stored mainService. Because it reads mainService, startWorker must have run first. A null
     * handler aborts the connection as a user cancel.
     */
    public void changeConnectMode(ConnectMode connectMode, ConnectListener listener) {
        GeneralLogInfo logInfo;
        String message = new StringBuilder("update connect mode=")
                .append(this.connectMode).append(", to=").append(connectMode).toString();
        logInfo = getGeneralLogInfo(deviceMac, message, LogType.Warning_Message, null, true);
        printLogMessage(logInfo);
        this.listener = listener;
        this.connectMode = connectMode;
        // State moves to Connecting before the new handler exists. If creation then fails, the
        // listener sees Connecting followed by Disconnected from abortConnection.
        updateState(deviceMac, ConnectState.Connecting);
        this.gattHandler = createGattHandler(this.connectMode, deviceMac, this.mainService);
        if (gattHandler == null) {
            message = new StringBuilder("failed to create connection worker,undefined:")
                    .append(deviceMac).toString();
            logInfo = getGeneralLogInfo(deviceMac, message, LogType.Warning_Message, null, true);
            printLogMessage(logInfo);
            abortConnection();
            return;
        }
        message = new StringBuilder("mainService=")
                .append(CharacteristicUtils.format(this.mainService.getServiceUuid()))
                .append("; cls=").append(gattHandler.getClass().getSimpleName()).toString();
        logInfo = getGeneralLogInfo(deviceMac, message, LogType.Warning_Message, null, true);
        printLogMessage(logInfo);
        // init runs before onConnected, giving the handler the context, the worker handler and
        // this connection; retryCount tells it which attempt this is.
        gattHandler.init(context, workerHandler, this);
        gattHandler.onConnected(this, mainService, retryCount);
    }

    public ConnectMode getConnectMode() {
        return connectMode;
    }

    public void closeGatt(CancelReason status) {
        // A Close request always asks the manager to close the gatt, even when a disconnect is
        // already under way. The disconnect below is sent only once because of the closing flag.
        if (CancelReason.Close == status) {
            GattConnectionManager.getInstance().closeGatt(deviceMac, gatt, false);
        }
        if (closing) return;
        GeneralLogInfo logInfo = getPrintLogInfo("cancel gatt connection with status =" + status, 3);
        printLogMessage(logInfo);
        closing = true;
        GattConnectionManager.getInstance().disconnect(gatt, deviceMac, false);
    }

    public void reconnect(ConnectListener listener) {
        this.listener = listener;
        // Resetting the reason lets the next disconnect be classified afresh.
        this.connectState = CancelReason.Unknown;
        // Only the first attempt connects immediately. Every retry (retryCount at least 1) waits
        // the configured reconnect time, 5000 ms by default, and ReconnectTask re-checks
        // permission when it fires.
        if (retryCount == 0) {
            GattConnectionManager.getInstance().connect(deviceMac, this);
            return;
        }
        long reconnect_time = config.getReconnectTime();
        workerHandler.removeCallbacks(reconnectTask);
        workerHandler.postDelayed(reconnectTask, reconnect_time);
    }

    public boolean isRefreshGatt() {
        if (config != null) return config.isRefreshGatt();
        else return false;
    }

    public void invokeCallback(Object data) {
        // Data from the handler goes to the connect listener, keyed by the formatted MAC. With no
        // listener it is logged and lost.
        if (listener != null) {
            String key = CharacteristicUtils.format(deviceMac);
            listener.onDataUpdate(key, this, data);
            return;
        }
        String message = "failed to invoked methods of callbackData,no listener." + data;
        GeneralLogInfo logInfo = getGeneralLogInfo(deviceMac, message, LogType.Warning_Message, null, true);
        printLogMessage(logInfo);
    }

    /**
     * Called with the discovered main service. It stores the service for changeConnectMode, builds
     * the handler for the current mode and starts it with the current retryCount.
     */
    public void startWorker(String mac, BluetoothGatt gatt, GattService mainService) {
        this.mainService = mainService;
        this.gattHandler = createGattHandler(connectMode, mac, mainService);
        if (this.gattHandler == null) {
            String msg = "failed to create connection worker,undefined:" + mac;
            GeneralLogInfo logInfo = getGeneralLogInfo(mac, msg, LogType.Warning_Message, null, true);
            printLogMessage(logInfo);
            // In Pair mode a missing handler is only logged and the link is left as it is; any
            // other mode aborts it.
            if (connectMode == ConnectMode.Pair) return;
            abortConnection();
            return;
        }
        StringBuilder sb = new StringBuilder("mainService=");
        sb.append(CharacteristicUtils.format(mainService.getServiceUuid())).append("; cls=")
                .append(gattHandler.getClass().getSimpleName()).append("; adv=");
        sb.append(deviceInfo.getAdvertisementData());
        String msg = sb.toString();
        GeneralLogInfo logInfo = getGeneralLogInfo(mac, msg, LogType.Warning_Message, null, true);
        printLogMessage(logInfo);
        gattHandler.init(context, workerHandler, this);
        gattHandler.onConnected(this, mainService, retryCount);
    }

    public void handleGattStateChange(String mac, BluetoothGatt gatt, ConnectState newState) {
        // The gatt is stored on every event so that closeGatt and the manager act on the latest
        // object.
        this.gatt = gatt;
        // updateState may return early for a duplicate or masked disconnect, but the reconnect
        // decision below still runs for every Disconnected event.
        this.updateState(mac, newState);
        if (ConnectState.Disconnected == newState) {
            this.connectState = CancelReason.Abnormal;
            if (isUserCancel()) {
                this.connectState = CancelReason.Request;
            }
            // Marks the link as going down so a later closeGatt does not send another disconnect.
            closing = true;
            String msg;
            if (gattHandler == null) {
                // Trace without a handler: a disconnect at retryCount 0 passes (0 < 3) and the
                // count becomes 1, then the delayed task passes its check at 1. At 2 the count
                // becomes 3, the task's check at 3 fails, and notifyListener reports failure.
                boolean permission = shouldReconnect(retryCount, "onStateChanged");
                if (!permission) {
                    notifyListener();
                    return;
                }
                retryCount++;
                msg = new StringBuilder("send connection request again without worker=[")
                        .append(deviceMac).append("]; count=").append(retryCount).toString();
                GeneralLogInfo logInfo = getSupperLogInfo(deviceMac, msg, LogType.Reconnect_Message, null, true);
                printLogMessage(logInfo);
            } else {
                // The handler learns of the disconnect and its reason before shouldReconnect asks
                // it for permission.
                gattHandler.onDisconnect(connectState);
                boolean permission = shouldReconnect(retryCount, "onStateChanged");
                if (!permission) {
                    notifyListener();
                    return;
                }
                // Incrementing first means reconnect always takes its delayed path from here.
                retryCount++;
            }
            this.reconnect(listener);
        }
    }

    public void updateState(String mac, ConnectState newState) {
        // A repeated Disconnected is only logged: the state stays as it is and the listener is not
        // called again.
        if (this.state == ConnectState.Disconnected && newState == ConnectState.Disconnected) {
            String msg = ">> onStateChanged=" + newState + ", currentState=" + this.state + ", forDevice=" + deviceMac;
            GeneralLogInfo logInfo = getPrintLogInfo(msg, 1);
            this.printLogMessage(logInfo);
            return;
        }
        // a disconnect before the link was up is hidden from the listener while a retry is still allowed
        if (newState == ConnectState.Disconnected && (this.state == ConnectState.Unknown || this.state == ConnectState.Connecting)) {
            // The state is set to Disconnected even when the event is masked, so a second
            // Disconnected hits the duplicate check above.
            this.state = newState;
            // Permission is checked with the count before it is incremented. For example, with no
            // handler and count 2 the drop is still masked.
            boolean permission = shouldReconnect(retryCount, "#OnStateChangedCallback");
            if (permission) {
                String msg = "#OnStateChanged.Masking = " + newState + ",count=" + retryCount;
                GeneralLogInfo logInfo = getGeneralLogInfo(deviceMac, msg, LogType.Warning_Message, null, true);
                this.printLogMessage(logInfo);
                return;
            }
        }
        this.state = newState;
        // The listener gets the MAC upper-cased with colons removed, e.g. "a1:b2" becomes "A1B2";
        // a null mac is passed through unchanged.
        String safeMac = mac != null ? mac.toUpperCase().replace(":", "") : mac;
        if (this.listener != null) {
            listener.onConnectStateChanged(safeMac, newState, this);
        }
    }

    public void setSkipRetry(boolean retry) {
        this.skipRetry = retry;
    }

    public void cancelTimeout() {
        // Only the timeout is cancelled; a pending reconnect is left untouched.
        if (workerHandler != null) {
            workerHandler.removeCallbacks(timeoutTask);
        }
    }

    public boolean isFirmwareUpdating() {
        if (gattHandler != null) {
            return gattHandler.isFirmwareUpdating();
        }
        return false;
    }

    public void onConnectionFailed() {
        // The count is incremented before reconnect, so a failed connect is always retried after
        // the reconnect delay. ReconnectTask then decides whether the new count is still allowed.
        retryCount++;
        String msg = new StringBuilder("onConnectionFailed,device=")
                .append(deviceMac).append(", count=").append(retryCount).toString();
        GeneralLogInfo logInfo = getGeneralLogInfo(deviceMac, msg, LogType.Warning_Message, null, true);
        printLogMessage(logInfo);
        reconnect(listener);
    }

    public void abortConnection() {
        // userCancel is set first so that shouldReconnect refuses, and updateState below then
        // reports Disconnected to the listener instead of masking it.
        this.userCancel = true;
        this.connectState = CancelReason.Request;
        updateState(deviceMac, ConnectState.Disconnected);
        // Close both closes the gatt and, if it is not already closing, disconnects it.
        this.closeGatt(CancelReason.Close);
        // The worker thread is stopped last.
        this.clearWorker();
    }

    public void clearWorker() {
        String simpleName = GattConnection.class.getSimpleName();
        try {
            if (workerHandler != null) {
                // Pending tasks are removed before quitSafely, so neither a retry nor a timeout
                // fires after the thread stops.
                workerHandler.removeCallbacks(reconnectTask);
                workerHandler.removeCallbacks(timeoutTask);
            }
            if (workerThread != null) {
                String key = simpleName + "[" + deviceMac + "]";
                GeneralLogInfo logInfo = getSupperLogInfo(deviceMac, "clear worker:" + key, LogType.Warning_Message, null, true);
                printLogMessage(logInfo);
                // quitSafely lets messages that are already due finish. workerHandler keeps its
                // reference, but anything posted afterwards is not run.
                workerThread.quitSafely();
            }
        } catch (Exception e) {
            e.printStackTrace();
            String error = "failed to clear handler,has exception:" + simpleName;
            GeneralLogInfo logInfo = getSupperLogInfo(this.deviceMac, error, LogType.Warning_Message, null, true);
            printLogMessage(logInfo);
        }
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void notifyListener() {
        // Failure is reported only through onConnectFailed; with no listener nothing happens.
        if (listener != null) {
            listener.onConnectFailed(deviceMac, this);
        }
    }

    public GattClientConfig getConfig() {
        return config;
    }

    public BluetoothGattCallback getGattCallback() {
        return gattCallback;
    }

    public boolean isGattCallbackMissing() {
        // True when the device is unknown, its address is empty, or no callback has been set
        // through setGattCallback.
        if (device == null) return true;
        if (TextUtils.isEmpty(device.getAddress())) return true;
        else return gattCallback == null;
    }

    public boolean isSkipRetry() {
        return skipRetry;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public boolean isUserCancel() {
        return userCancel;
    }

    public IBGattHandler getGattHandler() {
        return gattHandler;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getAddress() {
        return deviceMac;
    }

}
