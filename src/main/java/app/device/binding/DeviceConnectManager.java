/*
 * Connects to the chosen bracelet and carries it through to a saved binding, as a singleton on top
 * of ConnectPresenter. connectDevice records the device and callback, checks preconditions,
 * optionally scans first, then hands off to retryConnect. onPrepare binds the service and, 1.5 s
 * later, drops any old link and connects. The static connectorListener is added to the service's
 * listener list for the attempt and removed by setAutoBind, which also tears down DeviceBinder.
 * The static needBind and isDfuMode flags are read by the listeners to choose between binding and
 * plain reconnecting.
 */
package app.device.binding;

import android.os.Handler;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import health.callback.DualActionListener;
import bracelet.service.BleLog;
import bracelet.service.BraceletService;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.device.connect.ConnectPresenter;
import sync.base.DeviceSyncManager;
import app.device.enums.PairingMode;
import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.devices.sync.BasicConfigAction;
import app.devices.sync.ResendDeviceParamAction;
import app.device.connector.DeviceConnector;
import app.clockdial.cloud.DeviceHelper;

import java.util.List;

public class DeviceConnectManager extends ConnectPresenter implements DeviceConnector {

    /**
     * Created by the first constructor call while null; cancel resets it to null.
     */
    public static DualActionListener connectorListener;

    /**
     * True while the current connection should end in a new binding. Set by connectDevice; cleared
     * by onDisconnected and after the settings sync in DeviceBinder.bindDevice.
     */
    public static boolean needBind;
    /**
     * When true, ConnectStateListener does not reconnect after a drop; connectDevice resets it to
     * false.
     */
    public static boolean isDfuMode;
    public static DeviceConnectManager instance;

    public DeviceConnectManager() {
        super();
        new Handler();
        if (connectorListener == null) {
            connectorListener = new ConnectStateListener(this);
        }
        DeviceConnectManager.connectorListener = connectorListener;
        // One retry and a 15-second default timeout; connectDevice later overrides the timeout for
        // each device.
        maxRetryCount = 1;
        connectTimeout = 15000;
    }

    public static DeviceConnectManager getInstance() {
        if (instance == null) {
            instance = new DeviceConnectManager();
        }
        return instance;
    }

    @Override
    public void registerListener() {
        if (BraceletManager.getInstance().braceletService != null) {
            BraceletService service = BraceletManager.getInstance().braceletService;
            DualActionListener listener = connectorListener;
            BleLog.log("ZhBraceletService.class", "addConnectorListener");
            // Skips adding when the listener is already present, so repeated calls do not
            // duplicate events.
            if (!service.connectorListeners.contains(listener)) {
                service.connectorListeners.add(listener);
            }
        }
    }

    @Override
    public void connectTo(IntResultCallback cb) {
        if (!DeviceCache.isLogin()) {
            BraceletManager.logDebug("【提示】用户还未登录，不能自动连接设备");
            setAutoBind(true);
            return;
        }
        // Auto-connect runs only for a bound device whose last connection failed, and it connects
        // without binding.
        if (ConnectCache.isBinded() && ConnectCache.isConnectFail()) {
            BraceletManager.logInfo("正在自动连接中.......");
            onConnecting();
            connectDevice(DeviceCache.getBindDevice(), false, cb);
        } else {
            BraceletManager.logDebug("【提示】还没绑定设备或者正在连接中，不需要自动连接设备---");
        }
    }

    @Override
    public void cancel() {
        setAutoBind(false);
        BraceletManager.connectedDevice = null;
        // Nulling these makes the next getInstance build a new manager and a new
        // ConnectStateListener.
        connectorListener = null;
        instance = null;
    }

    @Override
    public void onDisconnected() {
        BraceletManager.logInfo("----设备连接失败---" + connectCallback);
        // Failure path: marks the connection failed, tears down any pending bind and clears the
        // callback.
        setAutoBind(true);
        needBind = false;
        connectCallback = null;
    }

    @Override
    public void onPrepare() {
        if (!canConnect()) {
            return;
        }
        // Disconnects and removes the listener left from any earlier attempt before binding the
        // service.
        setAutoBind(false);
        BraceletManager.getInstance().bindService();
        // After 1500 ms it connects only when both the service and the device are non-null;
        // otherwise it calls bindService again without connecting.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ZhBraceletService zhBraceletService = BraceletManager.getInstance().braceletService;
                if (zhBraceletService != null) {
                    HbBleDevice device = BraceletManager.connectedDevice;
                    if (device != null) {
                        zhBraceletService.isBound(device.deviceAddress);
                        try {
                            // An existing link is closed and the thread pauses 300 ms before
                            // reconnecting. The listener is re-added because setAutoBind above
                            // removed it.
                            boolean isConnect = zhBraceletService.isConnected();
                            if (isConnect) {
                                zhBraceletService.disconnectDevice();
                                BraceletManager.logInfo("zhBraceletService.disconnectDevice");
                                Thread.sleep(300);
                            }
                            registerListener();
                            zhBraceletService.connectDevice(BraceletManager.connectedDevice.deviceAddress);
                            BraceletManager.logInfo("zhBraceletService.connectDevice");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        return;
                    }
                }
                BraceletManager.getInstance().bindService();
            }
        }, 1500);
    }

    /**
     * Checks the upgrade flag, then Bluetooth, then the device. The first failure marks the
     * connection failed, answers connectCallback with 7002 and returns false.
     */
    public boolean canConnect() {
        if (BraceletManager.getInstance().upgrading) {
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
        if (null == BraceletManager.connectedDevice) {
            BraceletManager.logDebug("【提示】连接的设备为空");
            onConnectFailed();
            if (connectCallback != null) {
                connectCallback.onResult(7002);
            }
            return false;
        }
        return true;
    }

    public void onBindUserSuccess() {
        BraceletManager.logInfo("setBindUserSuccess isNeedBind:" + needBind);
        // With needBind set, device parameters are resent unless a different MAC is already stored
        // as bound. An empty stored MAC or device MAC counts as a match.
        if (needBind) {
            HbBleDevice connectedDevice = BraceletManager.connectedDevice;
            if (connectedDevice != null) {
                if (StringUtils.isNotEmpty(DeviceCache.getBindMac()) &&
                    StringUtils.isNotEmpty(connectedDevice.deviceAddress) &&
                    !connectedDevice.deviceAddress.equalsIgnoreCase(DeviceCache.getBindMac())) {
                    BraceletManager.logDebug("【提示】要绑定的设备与本地的不一致，不用处理 ");
                } else {
                    DeviceHelper.execute(new ResendDeviceParamAction());
                }
            }
        } else {
            // Reconnecting to an existing binding sends only the basic configuration.
            DeviceHelper.execute(new BasicConfigAction());
        }
        // The device is saved and marked connected on every path, including a MAC mismatch.
        saveBindDevice(BraceletManager.connectedDevice);
        onConnected();
        connectCallback = null;
    }

    @Override
    public void startConnAndBind(HbBleDevice device, IntResultCallback cb) {
        // Binding path: needBind becomes true inside connectDevice.
        BraceletManager.getInstance().setEnabled(false);
        onConnecting();
        connectDevice(device, true, cb);
    }

    @Override
    public void switchToDevice(final HbBleDevice device, final IntResultCallback cb) {
        BraceletManager.logObject("ZH---正在切换设备为：", device);
        if (device == null) {
            onConnectFailed();
            if (cb != null) {
                cb.onResult(7002);
            }
            return;
        }
        // Cancels earlier pending tasks so only the latest switch connects after the 1000 ms
        // delay, with needBind false.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connectDevice(device, false, cb);
            }
        }, 1000);
    }

    public void connectDevice(final HbBleDevice device, final boolean isNeedBind, final IntResultCallback cb) {
        int timeout = DeviceManager.getInstance().getDeviceFunctions().timeoutMillis;
        setConnectTimeoutValue(timeout);
        maxRetryCount = 1;
        BraceletManager.logObject(timeout + "---正在---首次连接设备 ----> isNeedBind: " + isNeedBind, device);
        // The device and callback are stored before canConnect so that its checks and its 7002
        // answer use them.
        BraceletManager.connectedDevice = device;
        connectCallback = cb;
        if (!canConnect())
        { return; }
        retryCount = 0;
        isDfuMode = false;
        needBind = isNeedBind;
        onConnecting();
        // In code-pairing mode a scan runs first. retryConnect follows whether or not the MAC was
        // seen; the scan result only changes the log.
        if (device.getModeEnum() == PairingMode.CODE_MODE) {
            BleScanner.getInstance().startScan(new DeviceScanListener() {
                @Override
                public void onScanStart() {
                }

                @Override
                public void onDevicesUpdated(List<HbBleDevice> devices) {
                }

                @Override
                public void onDevicesFound(List<HbBleDevice> devices) {
                    boolean hasFoundDevice = false;
                    if (CommonUtil.isNotEmptyList(devices)) {
                        for (HbBleDevice devIce : devices) {
                            String mac = devIce.getDeviceAddress();
                            if (mac.equalsIgnoreCase(device.deviceAddress)) {
                                BraceletManager.logInfo("【恭喜】扫描到了此设备，接着去绑定----");
                                hasFoundDevice = true;
                                break;
                            }
                        }
                    }
                    if (!hasFoundDevice) {
                        BraceletManager.logObject("【抱歉】没有扫描到此设备，此设备可能被其他手机连接---> ", device);
                    }
                    retryConnect();
                }
            });
        } else {
            retryConnect();
        }
    }

    @Override
    public void setAutoBind(boolean setAuto) {
        DeviceSyncManager.syncing = false;
        handler.removeCallbacksAndMessages(null);
        if (BraceletManager.getInstance().braceletService != null) {
            BraceletManager.getInstance().braceletService.disconnectDevice();
            BraceletService service = BraceletManager.getInstance().braceletService;
            DualActionListener listener = connectorListener;
            BleLog.log("ZhBraceletService.class", "removeConnectorListener");
            if (service.connectorListeners.contains(listener)) {
                service.connectorListeners.remove(listener);
            }
        }
        if (setAuto) {
            onConnectFailed();
        }
        DeviceBinder.registerListener().onDone();
        BraceletManager.logInfo("----断开--- 当前设备连接---并移除监听----> " + setAuto);
    }

    @Override
    public void forceResSet(IntResultCallback cb) {
        // Reference comparison: only the exact callback object is cleared.
        if (connectCallback == cb) {
            connectCallback = null;
        }
    }
}
