/*
 * Binds the connected bracelet to the logged-in account. attemptBind sends the account uid, with
 * the device's pairing code when it has one, and re-arms a 10-second timeout that retries; it
 * gives up after three sends. A single static instance, its BindResultListener and one main-thread
 * handler are shared with BindResultListener, BindTimeoutTask and DeviceConnectManager. Once the
 * device accepts, bindDevice saves the device and syncs settings before handing off to
 * DeviceConnectManager. setAutoBind and removeBinding tear the attempt down, and onDone releases
 * the static instance and its EventBus subscription.
 */
package app.device.binding;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.event.SyncFinishEvent;
import com.brirenia.common.bean.SelroVikType;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import health.callback.UploadTag;
import bracelet.service.BleLog;
import app.ble.util.ByteUtils;
import app.account2.AccountUtil;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.device.connect.ConnectCallback;
import sync.base.DeviceSyncManager;
import app.device.enums.ConnectSource;
import app.device.observer.ConnectStateManager;
import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.devices.sync.SyncSettingsAction;
import app.clockdial.cloud.DeviceHelper;

import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceBinder implements ConnectCallback {

    /**
     * Counts bind requests sent in the current cycle. attemptBind stops sending at 3; bindDevice,
     * setAutoBind and onUnbound reset it.
     */
    public int bindAttempts = 0;
    /**
     * Main-looper handler that holds only the pending BindTimeoutTask or the setAutoBind runnable;
     * every removeCallbacksAndMessages(null) on it cancels both.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public IntResultCallback callback;
    public static DeviceBinder instance;
    public static UploadTag bindListener;

    public DeviceBinder() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindAttempts = 0;
    }

    /**
     * Creates the singleton on first use. When the service exists, it reuses or creates the shared
     * BindResultListener and attaches it to the service.
     */
    public static DeviceBinder registerListener() {
        if (instance == null) {
            instance = new DeviceBinder();
        }
        if (BraceletManager.getInstance().braceletService != null) {
            if (bindListener == null) {
                bindListener = new BindResultListener(instance);
            }
            BraceletManager.getInstance().braceletService.setCustomizedBindDeviceListener(bindListener);
        }
        return instance;
    }

    public static void attemptBind(DeviceBinder binder) {
        BraceletManager.logInfo("设备【绑定】，当前次数: " + binder.bindAttempts);
        // The timeout is re-armed before any check, so every path either leaves it pending for the
        // next retry or cancels it through setAutoBind.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new BindTimeoutTask(binder), 10000L);
        // Example: at bindAttempts 0, 1 and 2 a request is sent and the count is incremented; the
        // fourth call, at 3, fails with setAutoBind(true).
        if (binder.bindAttempts < 3) {
            ZhBraceletService zhBraceletService = BraceletManager.getInstance().braceletService;
            if (zhBraceletService == null) {
                binder.setAutoBind(true);
                return;
            }
            HbBleDevice device = BraceletManager.connectedDevice;
            if (device == null) {
                binder.setAutoBind(true);
                return;
            }
            // A device the service already reports as bound is not re-bound. callback still
            // receives 7002, but no 7002 connect state is published, and then forceResSet runs.
            boolean isBound = zhBraceletService.isBound(device.deviceAddress);
            BraceletManager.logInfo("设备【绑定 】，是否已经绑定: " + isBound);
            String randomCode = BraceletManager.connectedDevice.code;
            if (isBound) {
                binder.setAutoBind(false);
                DeviceConnectManager.getInstance().forceResSet(ConnectSource.SOURCE_BIND);
                return;
            } else {
                if (!TextUtils.isEmpty(randomCode)) {
                    String id = AccountUtil.accountInfo.uid;
                    BleLog.log("ZhBraceletService.class", "setCustomerBindDevice = id = " + id + " randomCode = " + randomCode);
                    byte[] idBytes = id.getBytes(StandardCharsets.UTF_8);
                    byte[] codeBytes = randomCode.getBytes(StandardCharsets.UTF_8);
                    int idLength = idBytes.length;
                    int codeLength = codeBytes.length;
                    // 数据格式：2 | uid长度 | uid | code长度 | code
                    byte[] data = new byte[idLength + 3 + codeLength];
                    data[0] = 2;
                    data[1] = (byte) idLength;
                    System.arraycopy(idBytes, 0, data, 2, idBytes.length);
                    data[idBytes.length + 2] = (byte) codeLength;
                    System.arraycopy(codeBytes, 0, data, idBytes.length + 3, codeBytes.length);
                    zhBraceletService.protocol.enqueueData(ByteUtils.buildPacket(data, (byte) 1, 17));
                } else {
                    // Without a pairing code, only the uid is sent, through the service's own
                    // call.
                    zhBraceletService.setCustomerBindDevice(AccountUtil.accountInfo.uid);
                }
                // 7000 is reported once the request is queued, before the device replies.
                if (binder.callback != null) {
                    binder.callback.onResult(7000);
                }
            }
        } else {
            binder.setAutoBind(true);
            return;
        }
        // Reached only after a request was sent; the early returns leave the count unchanged.
        binder.bindAttempts++;
    }

    /**
     * 数据同步成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFinishEvent(SyncFinishEvent event) {
        if (event != null) {
            // Only logs, and only for the listed device types.
            if (SelroVikType.isIDooDevice(DeviceCache.getBindDeviceType())
                || SelroVikType.isEW1Device(DeviceCache.getBindDeviceType())
                || SelroVikType.isEW3Device(DeviceCache.getBindDeviceType())
                || SelroVikType.isEW4Device(DeviceCache.getBindDeviceType())) {
                BraceletManager.logInfo("---同步完成了，再去初始化配置吧");
            }
        }
    }

    /**
     * Clears the retry timeout and the attempt count first, so no BindTimeoutTask fires during the
     * settings sync.
     */
    public void bindDevice(HbBleDevice device) {
        handler.removeCallbacksAndMessages(null);
        bindAttempts = 0;
        DeviceManager.getInstance().disconnect();
        DeviceSetCache.setIsNeedModifyDeviceParam(true);
        DeviceConnectManager.getInstance().saveBindDevice(device);
        DeviceHelper.execute(new SyncSettingsAction(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                // Runs whatever the Boolean result is; needBind is cleared before
                // DeviceConnectManager.bindDevice.
                DeviceConnectManager.needBind = false;
                DeviceConnectManager.getInstance().bindDevice(device);
                BraceletManager.getInstance().loadClockFaces();
            }
        }, false));
    }

    public static void finishBind(DeviceBinder binder) {
        binder.setAutoBind(true);
    }

    /**
     * Ends the attempt. It cancels the timeout and disconnects via
     * DeviceConnectManager.setAutoBind(false). Then, on the main thread, it reports 7002 to
     * callback, publishes state 7002 only when notifyFailure is true, and drops callback so it is
     * answered once.
     */
    public final void setAutoBind(boolean notifyFailure) {
        handler.removeCallbacksAndMessages(null);
        bindAttempts = 0;
        DeviceConnectManager.getInstance().setAutoBind(false);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(7002);
                }
                if (notifyFailure) {
                    ConnectStateManager.getInstance().setConnectState(7002, null);
                }
                callback = null;
            }
        });
    }

    /**
     * Does nothing, and never calls cb, when the service is null. When connected, an empty uid is
     * sent and cb is not called here; otherwise the local binding is removed and cb gets 1.
     */
    public void unbindDevice(String mac, boolean sendNotify, PairListener cb) {
        BraceletManager.logInfo("开始 --- 解绑 ----> sendNotify : " + sendNotify + ", callBack: " + cb);
        if (BraceletManager.getInstance().braceletService != null) {
            if (ConnectCache.isConnected()) {
                BraceletManager.logInfo("设备已连接，调用解绑接口-----");
                BraceletManager.getInstance().braceletService.setCustomerBindDevice("");
            } else {
                BraceletManager.logInfo("设备未连接-----");
                removeBinding(mac, sendNotify);
                if (cb != null) {
                    cb.accept(1, "");
                }
            }
        }
    }

    @Override
    public void onDone() {
        // Clears the static state so the next registerListener builds a fresh binder and listener.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        instance = null;
        bindListener = null;
    }

    @Override
    public void onMessage(String mac, PairListener cb) {
        unbindDevice(mac, true, cb);
    }

    public void removeBinding(String deviceId, boolean notifyFailure) {
        // BindResultListener.onUnbound passes the cached bound MAC here, with notifyFailure set to
        // true.
        DeviceSyncManager.syncing = false;
        BraceletManager.getInstance().controller.setAutoBind(notifyFailure);
        DeviceCache.deleteDevice(DeviceCache.getUserId(), deviceId);
        DeviceManager.getInstance().stopScan();
        BraceletManager.getInstance().recycle();
        BraceletManager.logInfo("---设备解绑---完成----> " + deviceId);
    }
}
