/*
 * Drives a driver's connection lifecycle. Subclasses supply onPrepare and onDisconnected, while
 * this class runs retries with a timeout and records a bound device in DeviceCache and
 * DeviceBindRepository. onConnected reports 7000, onConnecting 7001 and onConnectFailed 7002, both
 * to ConnectStateManager and to the single waiting connectCallback. retryConnect posts a timeout
 * check on the shared handler, and onConnected, onConnectFailed, forceResSet and bindDevice clear
 * that handler so a stale check cannot start another attempt. The retry counters, timeout and
 * handler are static, so every instance shares them, and the last presenter constructed is kept in
 * active.
 */
package app.device.connect;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.text.TextUtils;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.CloudDialCache;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.event.ForceResSetEvent;
import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.elsadex.ElsadexInfo;

import app.autoconnect.AutoReconnect;
import app.callback.IntResultCallback;
import app.callback.ResultCallback;
import app.device.sync2.DeviceBindRepository;
import app.device.enums.ConnectSource;
import app.device.observer.ConnectStateManager;
import app.log.Analytics;
import app.log.Logger;
import app.bluetooth.prompt.StringUtils;
import app.control.stack.ActivityStack;
import app.clockdial.cloud.DeviceHelper;

import java.util.Date;

public abstract class ConnectPresenter {
    /**
     * onConnected and retryConnect's give-up branch null this after reporting; onConnecting may
     * call it several times, and onConnectFailed alone leaves it set.
     */
    public IntResultCallback connectCallback;
    /**
     * Attempts in the current cycle; only onConnected resets it to 0, so giving up leaves it at
     * the limit.
     */
    public static int retryCount;
    public static int maxRetryCount = 3;
    /**
     * Milliseconds retryConnect waits before checking ConnectCache.isConnected() again.
     */
    public static int connectTimeout = 15000;

    /**
     * Created with no Looper argument, so it uses the looper of the thread that loads the class;
     * removeCallbacksAndMessages(null) drops every pending timeout check.
     */
    public static Handler handler = new Handler();

    public ConnectPresenter() {
        // Restores the shared defaults, undoing an earlier setConnectTimeoutValue made through any
        // instance.
        maxRetryCount = 3;
        connectTimeout = 15000;
        // The driver built last is the bound type's; DeviceManager reaches it through here.
        active = this;
    }

    /** The connection presenter of the driver built last. */
    public static ConnectPresenter active;

    /** Forgets this connect callback if it is the one waiting for a result. */
    public void removeConnectListener(IntResultCallback callback) {
        // Compares by reference, so a different callback still waiting is kept.
        if (connectCallback == callback) {
            connectCallback = null;
        }
    }

    public abstract void onDisconnected();

    public abstract void onPrepare();

    /**
     * Pending timeout checks are cleared first so a delayed retry cannot fire after success. The
     * callback is then dropped once 7000 is reported, so later states don't reach it.
     */
    public void onConnected() {
        retryCount = 0;
        handler.removeCallbacksAndMessages(null);
        ConnectStateManager.getInstance().setConnectState(7000, null);
        if (connectCallback != null) {
            connectCallback.onResult(7000);
            connectCallback = null;
        }
        syncBindDevice();
        AutoReconnect.cancelAutoReconnect();
    }

    public void onConnecting() {
        ConnectStateManager.getInstance().setConnectState(7001, null);
        // The callback is kept, since connecting is not a final result.
        if (connectCallback != null) {
            connectCallback.onResult(7001);
        }
    }

    /**
     * Stops pending timeout checks and reports 7002 without releasing the callback.
     */
    public void onConnectFailed() {
        handler.removeCallbacksAndMessages(null);
        ConnectStateManager.getInstance().setConnectState(7002, null);
        if (connectCallback != null) {
            connectCallback.onResult(7002);
        }
    }

    /**
     * Only the timeout changes for later attempts; the retry limit returns to 3.
     */
    public void setConnectTimeoutValue(int timeoutValue) {
        maxRetryCount = 3;
        connectTimeout = timeoutValue;
    }

    /**
     * With maxRetryCount 3 and connectTimeout 15000, the first call makes attempt 1 and checks
     * after 15 s. While still disconnected, it recurses for attempts 2 and 3. The fourth call,
     * with retryCount at 3, gives up about 45 s after the start.
     */
    public void retryConnect() {
        // Removes any earlier check so only one timeout is pending at a time.
        handler.removeCallbacksAndMessages(null);
        if (retryCount >= maxRetryCount) {
            Logger.logInfo("连接【重试 " + retryCount + " 完成】，连接失败，回调结果", true);
            Analytics.logErrorCode(8100);
            // Subclass teardown runs before 7002 is reported, then the callback is released.
            onDisconnected();
            onConnectFailed();
            connectCallback = null;

        } else {
            retryCount++;
            Logger.logInfo("正在【连接】，当前重连次数为：" + retryCount, false);
            // 7001 is reported before onPrepare begins the attempt.
            onConnecting();
            onPrepare();
            // Retries again if still not connected after the timeout
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the connection came up in the meantime, no further attempt is made.
                    if (!ConnectCache.isConnected()) {
                        Analytics.logErrorCode(8101);
                        Logger.logInfo("设备----连接超时了------> " + connectTimeout, true);
                        retryConnect();
                    }
                }
            }, connectTimeout);
        }
    }


    /**
     * 强制重置连接
     */
    public void forceResSet(ConnectSource source) {
        // Subscribers to the default EventBus receive the reset. Auto-reconnect and pending
        // timeouts stop, and the callback is dropped without being told any result.
        ForceResSetEvent forceResSetEvent = new ForceResSetEvent(source);
        org.greenrobot.eventbus.EventBus.getDefault().post(forceResSetEvent);
        AutoReconnect.cancelAutoReconnect();
        handler.removeCallbacksAndMessages(null);
        connectCallback = null;
    }

    /**
     * 绑定成功
     */
    public void bindDevice(HbBleDevice device) {
        // A null device counts as a failed connection and is reported as 7002.
        if (device == null) {
            Logger.logError("bindSucFun---device对象为空-------", true);
            onConnectFailed();
            return;
        }

        Analytics.logEvent("APP设备" + device.getDeviceType(), "配对成功", "配对成功");
        // Cancels pending timeout retries now that pairing succeeded.
        handler.removeCallbacksAndMessages(null);

        // This reads the type before saveBindDevice below stores the new device, so it is the
        // previously saved type. For types other than the two checked, all notification switches
        // are saved as off.
        if (!SelroVikType.isIDooDevice(DeviceCache.getBindDeviceType()) && !SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType())) {
            DeviceCache.saveAllNotifyStatus(false);
        }
        DeviceCache.saveBindDeviceTime(System.currentTimeMillis());
        saveBindDevice(device);
        DeviceCache.setDeviceFragmentSelectInfo(device);
        // Once the insert finishes, 7000 is set with a BindCallback, which calls onConnected; so
        // onConnected follows the database write, not this method.
        ResultCallback<Boolean> resultCallback = new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean bind) {
                ConnectStateManager.getInstance().setConnectState(7000, new BindCallback(ConnectPresenter.this));
            }
        };
        // Record of the new binding: marked current, status 7000, not yet uploaded, keeping both
        // numeric and string forms of device id and firmware version.
        DeviceInfoEntry deviceInfoEntry = new DeviceInfoEntry();
        deviceInfoEntry.isCurrentBind = 1;
        deviceInfoEntry.date = String.valueOf(new Date().getTime());
        deviceInfoEntry.status = 7000;
        deviceInfoEntry.uId = DeviceCache.getUserId();
        deviceInfoEntry.d_mac = device.deviceAddress;
        deviceInfoEntry.d_name = device.deviceName;
        deviceInfoEntry.d_type = device.deviceType;
        deviceInfoEntry.deviceId = StringUtils.parseNumber(device.deviceId);
        deviceInfoEntry.deviceIdComm = device.deviceId;
        deviceInfoEntry.firmwareVersion = StringUtils.parseNumber(DeviceCache.getBindDeviceVersion());
        deviceInfoEntry.firmwareVersionComm = DeviceCache.getBindDeviceVersion();
        deviceInfoEntry.isUpLoad = 0;
        DeviceBindRepository.getInstance().insertBoundDevice(deviceInfoEntry, resultCallback);
        DeviceCache.saveExistHealthyData(true);
        CloudDialCache.setIsCompatibleOldData(false);
        CloudDialCache.setIsRequestCloudData(false);
    }

    public void saveBindDevice(HbBleDevice device) {
        // Without a MAC address or type nothing is cached here, yet bindDevice still inserts the
        // database record.
        if (device == null || TextUtils.isEmpty(device.deviceAddress) || TextUtils.isEmpty(device.deviceType)) {
            return;
        }
        DeviceCache.saveIsBind(true);
        DeviceCache.saveBindDeviceVersion(device.version);
        DeviceCache.saveBindName(device.getDeviceName());
        DeviceCache.saveBindMac(device.getDeviceAddress());
        DeviceCache.saveBindDeviceId(device.getDeviceId());
        DeviceCache.saveBindDeviceType(device.getDeviceType());
        DeviceCache.saveBindDevice(device);
        ElsadexInfo.sessionPrefix = device.getDeviceType();
        app.common.util.LogUtils.logWithObject("保存绑定的mac地址--->", device, false);
    }

    /**
     * 同步绑定设备的信息
     * 绑定的设备移除出数据库时
     */
    public static void syncBindDevice() {
        final HbBleDevice device = DeviceCache.getBindDevice();
        // Returns unless the bind flag, a user id, a bound device and its address all exist.
        if (!DeviceCache.isBinded() || !StringUtils.isNotEmpty(DeviceCache.getUserId()) || device == null ||!StringUtils.isNotEmpty(device.deviceAddress)) {
            return;
        }
        DeviceBindRepository.getInstance().getDeviceEntry(DeviceCache.getUserId(), device.deviceAddress, new ResultCallback<DeviceInfoEntry>() {
            @Override
            public void onResult(DeviceInfoEntry obj) {
                DeviceInfoEntry infoEntry = obj;
                // Only a missing entry is acted on; an existing record is left unchanged.
                if (infoEntry == null) {
                    Logger.logError("【注意】当前绑定的设备在数据库已丢失，需要重新插入!", true);
                    DeviceInfoEntry deviceInfoEntry = new DeviceInfoEntry();
                    deviceInfoEntry.isCurrentBind = 1;
                    deviceInfoEntry.date = String.valueOf(new Date().getTime());
                    // Uses the current connection status rather than 7000, unlike bindDevice.
                    deviceInfoEntry.status = ConnectCache.getConnectStatus();
                    deviceInfoEntry.uId = DeviceCache.getUserId();
                    deviceInfoEntry.d_mac = device.deviceAddress;
                    deviceInfoEntry.d_name = device.deviceName;
                    deviceInfoEntry.d_type = device.deviceType;
                    deviceInfoEntry.deviceId = StringUtils.parseNumber(device.deviceId);
                    deviceInfoEntry.deviceIdComm = device.deviceId;
                    deviceInfoEntry.firmwareVersion = StringUtils.parseNumber(DeviceCache.getBindDeviceVersion());
                    deviceInfoEntry.firmwareVersionComm = DeviceCache.getBindDeviceVersion();
                    deviceInfoEntry.isUpLoad = 0;
                    DeviceBindRepository.getInstance().insertBoundDevice(deviceInfoEntry, null);
                    DeviceHelper.reportDevice(device, 1);
                }
            }
        });
    }

    /**
     * Logs 8005 when connected is true, 8004 otherwise.
     */
    public static void logState(boolean connected) {
        Analytics.logErrorCode(connected ? 8005 : 8004);
    }

    public static void logMessage(String msg) {
        // The key is 8200 joined to msg by an underscore, e.g. msg "timeout" gives "8200_timeout".
        Analytics.logDeviceError(8200 + "_" + msg);
    }

    public static boolean isCaptureScreen() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // The class name is compared case-insensitively, and a null top activity gives false.
        if (activity != null && activity.getClass().getName().equalsIgnoreCase("com.brirenia.zxinglibrary.android.CaptureActivity")) {
            Logger.logError("【注意】App处于扫码界面---", true);
            return true;
        }
        return false;
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter;
        // No adapter, or any exception while getting it or reading its state, yields false.
        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null ) {
                return bluetoothAdapter.isEnabled();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
