/*
 * Acts as the single entry point for the bound scale. Each controller or operator call goes to one
 * of two static delegates, deviceDelegate or deviceCallback, which are chosen by deviceType when
 * an instance is built. A call does nothing, or returns a default, when the matching delegate is
 * null. A type change goes through setDeviceType, which only sets changeDevice; the next
 * getInstance call then unregisters the old instance and builds a new one with fresh delegates.
 * Each instance also registers with ConnectManager and EventBus, so a return to the foreground can
 * start a reconnect.
 */
package app.scale2;

import android.os.Handler;

import app.callback.DeviceScanListener;
import app.callback.IntReporter;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.connect.ConnectManager;
import app.device.api2.DeviceController;
import app.device.api2.DeviceOperator;
import app.event.AppForegroundEvent;
import app.log.Logger;
import app.scale.ScaleSdkDevice;
import app.scale.ScaleType1Connector;
import app.scale.cache.ScaleDeviceCache;
import app.settings.dial.DefaultDialSettings;
import app.settings.dial.DialSettings;
import app.util.ConnectionUtils;

import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.downfile.UpgradeListener;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.UnitBean;
import com.tencent.mmkv.MMKV;

import core.ble.scale.link.ScaleConnectionManager;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScaleManager implements DeviceController, DeviceOperator, IntReporter, ScaleConnectionManager {
    /**
     * The current instance; it is replaced only inside getInstance.
     */
    public static ScaleManager instance;
    /** This manager, as the binding screens reach it; set when the manager is built. */
    public static ScaleConnectionManager connectionManager;
    /**
     * Static, so every instance and caller sees the latest choice. It stays null for a type the
     * constructor does not map, which turns the forwarding methods into no-ops.
     */
    public static DeviceController deviceDelegate;
    /**
     * Operator side; it is chosen together with deviceDelegate and left null in the same cases.
     */
    public static DeviceOperator deviceCallback;
    /**
     * Set by setDeviceType on a real change, and cleared by getInstance once the rebuild succeeds.
     */
    public static boolean changeDevice = false;
    /**
     * Read from the cached bound type once, when the class loads; later changes come through
     * setDeviceType.
     */
    public static String deviceType = ScaleDeviceCache.getBindType();

    public ScaleManager() {
        connectionManager = this;
        new Handler();
        // Every construction registers itself; getInstance removes the old instance on a rebuild.
        ConnectManager.getInstance().addConnectListener(this);
        // For a supported type, both delegates are cleared before the choice, so a supported type
        // other than the sw01 one leaves both null. For an unsupported type the else branch only
        // logs, and delegates set by an earlier instance stay as they were.
        if (SelroVikType.isSupport(deviceType)) {
            if (deviceDelegate != null) {
                deviceDelegate = null;
            }
            if (deviceCallback != null) {
                deviceCallback = null;
            }
            if (SelroVikType.isScaleSw01Device(deviceType)) {
                deviceDelegate = ScaleType1Connector.getInstance();
                deviceCallback = ScaleSdkDevice.getInstance();
            }
            // The controller just chosen is stopped before it is used.
            DeviceController deviceController = deviceDelegate;
            if (deviceController != null) {
                deviceController.stop();
            }
        } else {
            Logger.e("【Scale】", "不支持当前设备类型---> " + deviceType, false);
        }
        if (EventBus.getDefault().isRegistered((Object) this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        Logger.i("【Scale】", "scale连接对象初始化了---" + deviceType, false);
    }

    /**
     * Changes the type but not the delegates: it only raises changeDevice, and getInstance does
     * the rebuild. An unsupported type is rejected. A difference only in letter case counts as no
     * change.
     */
    public static void setDeviceType(String str) {
        if (!SelroVikType.isSupport(str)) {
            Logger.e("【Scale】", "【警告：】非当前支持的类型..." + str, false);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("当前设备类型为：");
        sb.append(deviceType);
        sb.append(" ,新的设备类型为： ");
        sb.append(str);
        Logger.i("【Scale】", sb.toString(), true);
        if (deviceType.equalsIgnoreCase(str)) {
            Logger.i("【Scale】", "【注意：】当前设备类型：设备类型没有改变，不用处理！", false);
            return;
        }
        deviceType = str;
        Logger.i("【Scale】", "【重置】当前设备类型 --- 新的设备类型为 ---> " + str, false);
        if (!changeDevice) {
            changeDevice = true;
        }
    }

    /**
     * Both the synchronized method and the inner block lock ScaleManager.class. On a pending
     * change, the old instance leaves EventBus and ConnectManager first, so only the new one
     * receives events and connection callbacks. If the constructor throws, the exception is
     * printed and null is returned, with changeDevice still set.
     */
    public static synchronized ScaleManager getInstance() {
        synchronized (ScaleManager.class) {
            try {
                if (instance == null) {
                    instance = new ScaleManager();
                } else if (changeDevice) {
                    EventBus.getDefault().unregister(instance);
                    ConnectManager.getInstance().removeConnectListener(instance);
                    instance = null;
                    instance = new ScaleManager();
                    changeDevice = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * This method and most forwarders below copy the static field once into a local. That way a
     * rebuild between the null check and the call cannot null it out.
     */
    @Override // app.device.api2.DeviceController
    public DialSettings getDeviceState() {
        DeviceController deviceController = deviceDelegate;
        return deviceController != null ? deviceController.getDeviceState() : DefaultDialSettings.getInstance();
    }

    @Override // app.device.api2.DeviceController
    public void stop() {
        DeviceController deviceController = deviceDelegate;
        if (deviceController != null) {
            deviceController.stop();
        }
    }

    @Override // app.device.api2.DeviceOperator
    public void reset() {
        DeviceOperator deviceOperator = deviceCallback;
        if (deviceOperator != null) {
            deviceOperator.reset();
        }
    }

    @Override // app.device.api2.DeviceController
    public void disconnect() {
        DeviceController deviceController = deviceDelegate;
        if (deviceController != null) {
            deviceController.disconnect();
        }
    }

    @Override // app.device.api2.DeviceOperator
    public void release() {
        DeviceOperator deviceOperator = deviceCallback;
        if (deviceOperator != null) {
            deviceOperator.release();
        }
    }

    /**
     * Runs on the main thread for each foreground event. The last connect time is read from MMKV
     * under the cache prefix plus connect_last_time. If it was never stored it reads 0, so the
     * elapsed time is the whole epoch in milliseconds and passes the 15000 check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppForeBackgroudSwitchEvent(AppForegroundEvent appForegroundEvent) {
        long j = MMKV.defaultMMKV().getLong(ScaleDeviceCache.getCachePrefix() + "connect_last_time", 0);
        long currentTimeMillis = System.currentTimeMillis() - j;
        int i = ConnectManager.getInstance().connectState;
        StringBuilder sb = new StringBuilder();
        sb.append("收到了：app切换到前台通知----, 从上一次的连接时间到现在为： ");
        sb.append(currentTimeMillis);
        sb.append(" ,当前设备状态为：");
        sb.append(i);
        Logger.i("【Scale】", sb.toString(), false);
        // Reconnects only when the state is not 7000, ConnectionUtils.canReconnect() allows it,
        // and more than 15000 ms have passed. For example, 10000 ms since the last connect gives
        // no reconnect, but 20000 ms does. No result callback is passed.
        if (i != 7000 && ConnectionUtils.canReconnect() && currentTimeMillis > 15000) {
            Logger.i("【Scale】", "【提示】：连接中 状态已经超时，主动重新去尝试连接...", false);
            BleManager.reconnect((IntResultCallback) null);
        }
    }

    @Override // app.device.api2.DeviceController
    public void startConnAndBind(HbBleDevice hbBleDevice, IntResultCallback intResultCallback) {
        DeviceController deviceController = deviceDelegate;
        if (deviceController != null) {
            Logger.i("【Scale】", "startConnAndBind连接对象---> " + deviceController.getClass().getName(), false);
            deviceController.startConnAndBind(hbBleDevice, intResultCallback);
        }
    }

    @Override // app.device.api2.DeviceController
    public void upgradeFirmwareFile(HbBleDevice hbBleDevice, UpgradeListener upgradeListener) {
        DeviceController deviceController = deviceDelegate;
        if (deviceController != null) {
            deviceController.upgradeFirmwareFile(hbBleDevice, upgradeListener);
        }
    }

    @Override // app.device.api2.DeviceController
    public void setScanning(boolean z) {
        DeviceController deviceController = deviceDelegate;
        if (deviceController != null) {
            deviceController.setScanning(z);
        }
    }

    /**
     * First syncs the type with the cached bound type and calls getInstance, which rebuilds if
     * that type differs. Because deviceDelegate is static, the call then reaches the new
     * controller even when it is made on the old instance.
     */
    @Override // app.device.api2.DeviceController
    public void removeBindCallback(IntResultCallback intResultCallback) {
        setDeviceType(ScaleDeviceCache.getBindType());
        getInstance();
        Logger.i("【Scale】", "autoConnect连接对象11---> " + (deviceDelegate == null), false);
        DeviceController deviceController = deviceDelegate;
        if (deviceController != null) {
            Logger.i("【Scale】", "autoConnect连接对象---> " + deviceController.getClass().getName(), false);
            deviceController.removeBindCallback(intResultCallback);
        }
    }

    @Override // app.device.api2.DeviceController
    public void setBluetoothEnabled(boolean z) {
        DeviceController deviceController = deviceDelegate;
        if (deviceController != null) {
            deviceController.setBluetoothEnabled(z);
        }
    }

    @Override // app.device.api2.DeviceController
    public void setDataCallback(DeviceScanListener deviceScanListener) {
        DeviceController deviceController = deviceDelegate;
        if (deviceController != null) {
            deviceController.setDataCallback(deviceScanListener);
        }
    }

    @Override // app.device.api2.DeviceController
    public void connectDevice(HbBleDevice hbBleDevice, IntResultCallback intResultCallback) {
        if (deviceDelegate != null) {
            String str = "startConnDevice连接对象---> ";
            Logger.i("【Scale】", str + deviceDelegate.getClass().getName(), false);
            deviceDelegate.connectDevice(hbBleDevice, intResultCallback);
        }
    }

    /**
     * The reported value is ignored; any report resets the operator.
     */
    @Override // app.callback.IntReporter
    public void report(int i) {
        DeviceOperator deviceOperator = deviceCallback;
        if (deviceOperator != null) {
            deviceOperator.reset();
        }
    }

    @Override // app.device.api2.DeviceController
    public void setUnitCallback(String str, PairListener pairListener) {
        DeviceController deviceController = deviceDelegate;
        if (deviceController != null) {
            deviceController.setUnitCallback(str, pairListener);
        }
    }

    @Override // app.device.api2.DeviceOperator
    public DeviceBaseInfo getDeviceInfo() {
        DeviceOperator deviceOperator = deviceCallback;
        // With no operator, a new empty DeviceBaseInfo is built on each call.
        return deviceOperator != null ? deviceOperator.getDeviceInfo() : new DeviceBaseInfo();
    }

    @Override // app.device.api2.DeviceController
    public void setBindCallback(IntResultCallback intResultCallback) {
        DeviceController deviceController = deviceDelegate;
        if (deviceController != null) {
            deviceController.setBindCallback(intResultCallback);
        }
    }

    /**
     * Only a connected device receives the unit through the operator. Otherwise the listener is
     * told 0 at once, and the unit goes to the local cache instead.
     */
    @Override // app.device.api2.DeviceOperator
    public void saveUnit(UnitBean unitBean, PairListener pairListener) {
        String str = "";
        if (BleManager.isConnected()) {
            DeviceOperator deviceOperator = deviceCallback;
            if (deviceOperator != null) {
                deviceOperator.saveUnit(unitBean, pairListener);
            }
        } else {
            if (pairListener != null) {
                pairListener.accept(0, str);
            }
            ScaleDeviceCache.saveUnit(unitBean);
        }
    }

    /** The bind callback is cleared, whichever callback is passed. */
    @Override // core.ble.scale.link.ScaleConnectionManager
    public void removeConnectListener(IntResultCallback callback) {
        // Goes through setBindCallback, so nothing happens when there is no controller.
        setBindCallback(null);
    }

    /** Stops the scale search. */
    @Override // core.ble.scale.link.ScaleConnectionManager
    public void stopScan() {
        // Calls disconnect, which the controller handles; no scanning method is called here.
        disconnect();
    }
}
