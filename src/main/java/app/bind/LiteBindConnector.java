/*
 * Drives connecting to and binding a bracelet as a lazily made singleton built on
 * ConnectPresenter. connectTo and startConnAndBind both end in connectDevice, which records the
 * device and callback, runs checkReady, sets needBind and dfuMode, and calls retryConnect; it
 * scans first when the device uses CODE_MODE pairing. The static connectorListener, a
 * ConnectActionListener, is added to and removed from the service's connectorListeners and reads
 * the static needBind and dfuMode flags when connection events arrive. setAutoBind tears a
 * connection down and ends the current ConnectSession; cancel also drops the listener and the
 * singleton.
 */
package app.bind;

import app.bluetooth.prompt.CommonUtil;
import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.device.binding.BleScanner;
import app.device.connect.ConnectPresenter;
import app.device.connector.DeviceConnector;
import app.device.enums.PairingMode;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import bracelet.service.BleLog;
import bracelet.service.BraceletService;
import health.callback.DualActionListener;
import sync.base.DeviceSyncManager;

import java.util.List;

public class LiteBindConnector extends ConnectPresenter implements DeviceConnector {

    public static LiteBindConnector instance;
    /**
     * Static, so it outlives instances until cancel clears it; it keeps the connector that first
     * built it.
     */
    public static DualActionListener connectorListener;
    /**
     * needBind decides whether ConnectActionListener starts binding after connecting; dfuMode set
     * to true stops onSecond from retrying.
     */
    public static boolean needBind, dfuMode;


    public LiteBindConnector() {
        // connectorListener is static and built only when absent; cancel() drops it, so a new
        // instance builds its own.
        if (connectorListener == null) {
            connectorListener = new ConnectActionListener(this);
        }
        connectorListener = connectorListener;
        // These are presenter-wide limits set for each new instance; connectDevice later lowers
        // maxRetryCount to 1.
        ConnectPresenter.maxRetryCount = 2;
        ConnectPresenter.connectTimeout = 25000;
    }

    /**
     * The flag only decides whether onConnectFailed is called. The service check guards both the
     * disconnect and the listener removal, while the sync flag, the presenter posts and the
     * session are cleared in every case.
     */
    @Override
    public void setAutoBind(boolean callback) {
        DeviceSyncManager.syncing = false;
        ConnectPresenter.handler.removeCallbacksAndMessages(null);
        if (BraceletManager.getInstance().getBraceletService() != null) {
            BraceletManager.getInstance().getBraceletService().disconnectDevice2();

            BraceletService braceletService = BraceletManager.getInstance().getBraceletService();
            DualActionListener listener = connectorListener;
            BleLog.log("ZhBraceletService.class", "removeConnectorListener");
            if (braceletService.connectorListeners.contains(listener)) {
                braceletService.connectorListeners.remove(listener);
            }
        }
        if (callback)
            onConnectFailed();
        // getInstance builds a session if none exists, and onDone then drops it, so
        // ConnectSession.instance is null afterwards.
        ConnectSession.getInstance().onDone();

        BraceletManager.logInfo("----断开--- 当前设备连接---并移除监听----> " + callback);
    }

    @Override
    public void forceResSet(IntResultCallback callback) {
        // The callback is cleared only when it is the same object as the one passed in, so a newer
        // callback is left alone.
        if (connectCallback == callback) {
            connectCallback = null;
        }
    }

    static public LiteBindConnector getInstance() {
        if (instance == null) {
            instance = new LiteBindConnector();
        }
        return instance;
    }

    /**
     * 注册监听器
     */
    @Override
    public void registerListener() {
        if (BraceletManager.getInstance().getBraceletService() != null) {
            BraceletManager.logInfo("----连接--- 当前设备连接---添加监听----> ");
            BraceletService braceletService = BraceletManager.getInstance().getBraceletService();
            DualActionListener listener = connectorListener;
            BleLog.log("ZhBraceletService.class", "addConnectorListener");
            // The contains check keeps the same listener from being added twice.
            if (!braceletService.connectorListeners.contains(listener)) {
                braceletService.connectorListeners.add(listener);
            }
        }
    }

    @Override
    public void connectTo(IntResultCallback callback) {
        // Without a logged-in user, any connection is torn down and failure is reported through
        // onConnectFailed.
        if (!DeviceCache.isLogin() ){
            BraceletManager.logDebug("【提示】用户还未登录，不能自动连接设备");
            setAutoBind(true);
            return;
        }
        // The cached bound device is connected without binding only when the cache says a device
        // is bound and the last connection failed; otherwise only a log line is written.
        if (ConnectCache.isBinded() && ConnectCache.isConnectFail()) {

            BraceletManager.logInfo("正在自动连接中.......");
            onConnecting();
            HbBleDevice bindDevice = DeviceCache.getBindDevice();
            connectDevice(bindDevice, false, callback);
        } else {
            BraceletManager.logDebug("【提示】还没绑定设备或者正在连接中，不需要自动连接设备---");
        }
    }

    @Override
    public void cancel() {
        // setAutoBind(false) still needs connectorListener to remove it from the service, so the
        // listener is nulled only afterwards.
        setAutoBind(false);
        BraceletManager.connectedDevice = null;
        connectorListener = null;
        instance = null;
    }

    @Override
    public void onDisconnected() {
        BraceletManager.logInfo("----设备连接失败---"  + this.connectCallback);
        setAutoBind(true);
        // needBind is turned off so that a later connection event does not start binding, and the
        // callback is dropped after setAutoBind(true) has run onConnectFailed.
        needBind = false;
        this.connectCallback = null;
    }

    @Override
    public void onPrepare() {
        // After checkReady passes, the connector disconnects, binds the service and checks again
        // 1.5 s later. If the service and device exist by then, it registers the listener and
        // connects; otherwise it asks to bind the service again without rescheduling.
        if (!checkReady())
            return;
        setAutoBind(false);
        BraceletManager.getInstance().bindService();
        ConnectPresenter.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ZhBraceletService braceletService = BraceletManager.getInstance().getBraceletService();
                if (braceletService != null && BraceletManager.connectedDevice != null) {
                    try {
                        LiteBindConnector.this.registerListener();
                        braceletService.connectDevice(BraceletManager.connectedDevice.deviceAddress);
                        BraceletManager.logInfo("asdfasdfzhBraceletService.connectDevice:" + BraceletManager.connectedDevice.deviceAddress);

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    return;
                }
                BraceletManager.getInstance().bindService();
            }
        }, 1500);
    }

    /**
     * The checks run in this order: no upgrade running, Bluetooth on, a device chosen. The first
     * failing check calls onConnectFailed, reports 7002 to connectCallback if one is set, and
     * returns false.
     */
    public boolean checkReady() {
        if (BraceletManager.getInstance().isUpgrading()) {
            BraceletManager.logDebug("【提示】设备正在升级...");
            onConnectFailed();
            if (connectCallback != null) {
                connectCallback.onResult(7002);
            }
            return false;
        }
        if (!isBluetoothEnabled()) {
            BraceletManager.logDebug("【提示】蓝牙没有打开");
            onConnectFailed();
            if (connectCallback != null) {
                connectCallback.onResult(7002);
            }
            return false;
        }
        if (BraceletManager.connectedDevice == null) {
            BraceletManager.logDebug("【提示】连接的设备为空");
            onConnectFailed();
            if (connectCallback != null) {
                connectCallback.onResult(7002);
            }
            return false;
        }
        return true;
    }

    @Override
    public void startConnAndBind(HbBleDevice bindDevice, IntResultCallback callback) {
        BraceletManager.getInstance().setEnabled(false);
        onConnecting();
        // This is the same path as auto connection but with isNeedBind true, so
        // ConnectActionListener starts binding once connected.
        connectDevice(bindDevice, true, callback);
    }

    @Override
    public void switchToDevice(HbBleDevice nextDevice, IntResultCallback callback) {
        BraceletManager.logObject("ZH---正在切换设备为：", nextDevice);
        if (nextDevice == null) {
            onConnectFailed();
            if (callback != null)
                callback.onResult(7002);
            return;
        }
        // Earlier posts are dropped, so when switches come within the 1 s delay, only the last one
        // connects.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LiteBindConnector.this.connectDevice(nextDevice, false, callback);
            }
        }, 1000);
    }


    public void connectDevice(HbBleDevice nextDevice, boolean isNeedBind, IntResultCallback callback) {
        // The timeout comes from the device functions and is passed on as milliseconds.
        int connectType = DeviceManager.getInstance().getDeviceFunctions().timeoutMillis;

        setConnectTimeoutValue(connectType);
        // This overrides the constructor's value of 2 for every connect made here.
        maxRetryCount = 1;
        BraceletManager.logObject(connectType + "---正在---首次连接设备 ----> isNeedBind: " + isNeedBind, nextDevice);
        // 每次连接之前，赋值给bo模型，然后在一系列操作中使用，
        BraceletManager.connectedDevice = nextDevice;
        // The callback is stored before checkReady so that a 7002 failure from it reaches this
        // caller.
        this.connectCallback = callback;
        if (checkReady()) {
            // retryCount and dfuMode are reset for each connect; needBind is read later by
            // ConnectActionListener.onFirst.
            retryCount = 0;
            dfuMode = false;
            needBind = isNeedBind;
            onConnecting();
            // 如果是 CODE_MODE，先去扫描，然后再去连接；其他设备直接去连接
            if (nextDevice.getModeEnum() == PairingMode.CODE_MODE) {
                BleScanner.getInstance().startScan(new DeviceScanListener() {
                    @Override
                    public void onScanStart() {
                    }

                    @Override
                    public void onDevicesFound(List<HbBleDevice> devices) {
                        boolean found = false;
                        if (CommonUtil.isNotEmptyList(devices)) {
                            for (HbBleDevice device : devices) {
                                // Case is ignored, so addresses that differ only in letter case
                                // still match.
                                if (device.getDeviceAddress().equalsIgnoreCase(nextDevice.deviceAddress)) {
                                    BraceletManager.logInfo("【恭喜】扫描到了此设备，接着去绑定----");
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if (!found) {
                            BraceletManager.logObject("【抱歉】没有扫描到此设备，此设备可能被其他手机连接---> ", nextDevice);
                        }
                        // The scan result only affects the log: retryConnect runs whether or not
                        // the device was found.
                        retryConnect();
                    }

                    @Override
                    public void onDevicesUpdated(List<HbBleDevice> devices) {

                    }
                });
            } else {
                retryConnect();
            }
        }
    }
}
