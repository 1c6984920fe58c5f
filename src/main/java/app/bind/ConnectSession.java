/*
 * Holds the state of one bind attempt as a lazily made singleton: a binding flag, an attempt
 * counter, a result callback and the bind listener installed on the service. bindDevice runs each
 * attempt, arming a 25-second ConnectTimeoutTask on mainHandler and allowing two tries before
 * giving up. failBind and resetBinding end an attempt: they clear the handler, zero the counter,
 * stop the connector and post 7002 to the callback. onMessage unbinds a device by address, and
 * onDone tears the singleton down so that the next getInstance builds and registers a fresh one.
 */
package app.bind;

import android.os.Handler;
import android.os.Looper;

import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.device.connect.ConnectCallback;
import app.device.enums.ConnectSource;
import app.device.observer.ConnectStateManager;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.event.SyncFinishEvent;
import com.brirenia.common.bean.SelroVikType;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import health.callback.ReportTag;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sync.base.DeviceSyncManager;

public class ConnectSession implements ConnectCallback {

    public String logTag = "ZHLiteBindManagement Lite";

    /**
     * Static and shared, so removeCallbacksAndMessages(null) in bindDevice, failBind, onDone and
     * ReportTagListener cancels the pending timeout together with any posted failure report.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ConnectSession instance;

    public ReportTag bindListener;
    // 是否正在绑定手环
    public boolean binding = false;
    public boolean pendingSync = false;
    //retryCount: 记录绑定手环的次数,重试两次之后，还没成功就会发送绑定失败事件
    public int retryCount = 0;//已经尝试绑定的次数
    public IntResultCallback resultCallback;

    /**
     * Registers with EventBus so that onSyncFinishEvent receives posts; the isRegistered check
     * avoids EventBus's error on a second registration of the same object.
     */
    public ConnectSession() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        retryCount = 0;
    }

    /**
     * Every call, not just the first, installs a new ReportTagListener on the service when the
     * service exists, replacing the bind listener set before.
     */
    public static ConnectSession getInstance() {
        if (instance == null) {
            instance = new ConnectSession();
        }
        ZhBraceletService braceletService = BraceletManager.getInstance().getBraceletService();
        if (braceletService != null) {
            ConnectSession session = instance;
            braceletService.setBindListener(session.bindListener = new ReportTagListener(session));
        }
        return instance;
    }


    /**
     * Asks the service to bind with argument 1, and does nothing while the service is null;
     * ConnectActionListener calls this after connecting.
     */
    public void requestSync() {
        if (BraceletManager.getInstance().getBraceletService() != null) {
            BraceletManager.getInstance().getBraceletService().bindDevice(1);
        }
    }


    public static void cancelBind(ConnectSession manager) {
        manager.resetBinding();
    }


    /**
     * Runs one bind attempt. Example: with retryCount 0, the timeout is armed, the service gets
     * bindDevice(0), the callback gets 7001 and the count becomes 1. The next call reaches 2, and
     * a third call finds 2 and resets instead of binding.
     */
    public static void bindDevice(ConnectSession manager) {
        BraceletManager.logInfo("设备【绑定】，当前次数: " + manager.retryCount);
        mainHandler.removeCallbacksAndMessages(null);
        // The timeout is re-armed before any check; each failure path then calls resetBinding or
        // failBind, which clear it again.
        mainHandler.postDelayed(new ConnectTimeoutTask(manager), 25000L);
        if (manager.retryCount < 2) {
            ZhBraceletService braceletService = BraceletManager.getInstance().getBraceletService();
            if (braceletService == null) {
                manager.resetBinding();
                return;
            }
            HbBleDevice bindDevice = BraceletManager.connectedDevice;
            if (bindDevice == null) {
                manager.resetBinding();
                return;
            }


            boolean isBind = braceletService.isBound(bindDevice.deviceAddress);
            BraceletManager.logInfo("设备【绑定 】，是否已经绑定: " + isBind + "::" + BraceletManager.connectedDevice.code);
            // An already bound address ends the attempt without binding. failBind(false) reports
            // 7002 to the callback but leaves ConnectStateManager untouched.
            if (isBind) {
                manager.failBind(false);
                LiteBindConnector.getInstance().forceResSet(ConnectSource.SOURCE_BIND);

                // 已经绑定过了，不需要重复绑定，直接结束
                return;
            }
            // 没有绑定过，这里调用开始绑定的接口
            braceletService.bindDevice(0);
            if (manager.resultCallback != null) {
                manager.resultCallback.onResult(7001);
            }
        } else {
            manager.resetBinding();
            return;
        }
        // The early returns skip this, since resetBinding and failBind already set the counter to
        // 0.
        manager.retryCount++;
    }


    /**
     * Delivered on the main thread; for the listed bind device types it only logs, and no other
     * work follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFinishEvent(SyncFinishEvent event) {
        if (null != event &&
                (SelroVikType.isIDooDevice(DeviceCache.getBindDeviceType()) ||
                        SelroVikType.isEW1Device(DeviceCache.getBindDeviceType())||
                        SelroVikType.isEW3Device(DeviceCache.getBindDeviceType()) ||
                        SelroVikType.isEW4Device(DeviceCache.getBindDeviceType())
                )
        ) {
            BraceletManager.logInfo("---同步完成了，再去初始化配置吧");
        }
    }


    //重置绑定信息
    public final void resetBinding() {
        // failBind(true) additionally pushes 7002 to ConnectStateManager; the flags are cleared
        // afterwards.
        failBind(true);
        binding = false;
        pendingSync = false;
    }

    /**
     * The report is posted to mainHandler after the handler was cleared, so the callback and the
     * state change run later on the main looper. Because a repeated call removes the earlier post
     * first, only the last posted report runs, and resultCallback is nulled once it does.
     */
    public final void failBind(boolean bindFailed) {
        mainHandler.removeCallbacksAndMessages(null);
        retryCount = 0;
        // On the connector this disconnects, removes its listener and calls onDone on the session,
        // which unregisters it and drops the singleton; the next getInstance builds a new session.
        LiteBindConnector.getInstance().setAutoBind(false);


        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (resultCallback != null) {
                    resultCallback.onResult(7002);
                }
                if (bindFailed) {
                    ConnectStateManager.getInstance().setConnectState(7002, null);
                }
                resultCallback = null;
            }
        });

    }

    /**
     * When connected, the band is first told to reset to its factory state. Then the local record
     * for s is deleted, and callBack gets 1.
     */
    @Override
    public void onMessage(String s, PairListener callBack) {
        BraceletManager.logInfo("开始 --- 解绑 ----> sendNotify : true, callBack: " + callBack);
        if (BraceletManager.getInstance().getBraceletService() != null) {
            if (ConnectCache.isConnected()) {
                //解绑
                BraceletManager.logInfo("设备已连接，调用解绑接口-----");
                BraceletManager.getInstance().getBraceletService().onAGpsTimeOut();
            } else {
                BraceletManager.logInfo("设备未连接-----");
            }
            DeviceSyncManager.syncing = false;

            // Auto bind is switched on through the controller before the local record is deleted
            // and scanning stops.
            BraceletManager.getInstance().controller.setAutoBind(true);
            //只是删除了本地的手地址信息
            DeviceCache.deleteDevice(DeviceCache.getUserId(), s);
            DeviceManager.getInstance().stopScan();
            BraceletManager.getInstance().recycle();
            BraceletManager.logInfo("---设备解绑---完成----> " + s);
            if (null != callBack) {
                callBack.accept(1, "");
            }

        }
    }

    /**
     * After this call the object no longer receives events, and instance is null. Its
     * resultCallback and counters stay on the old object and can be reached only through a held
     * reference, such as a pending post.
     */
    @Override
    public void onDone() {
        Handler handler = mainHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        instance = null;
    }
}
