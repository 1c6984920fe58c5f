/*
 * Drives connecting to and binding one device through the BLE library, keeping progress in static
 * fields shared with ConnectStateListener and ScanConnectCallback. connect() stores the device and
 * callback, checks preconditions, resets the flags and either scans first (code pairing mode) or
 * calls retryConnect at once. onPrepare registers the listener and, after a delay, connects
 * directly or through a scan depending on retryCount. Once the listener reports success,
 * onConnected2 either starts the full bind through BindManager or runs the basic connect task and
 * saves the device. setAutoBind is the shared teardown: it unregisters the listener, clears the
 * handler and disconnects.
 */
package app.device.bind;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.callback.ConnectCallBack;

import app.bluetooth.prompt.CommonUtil;
import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.bridge.DeviceManager;
import app.device.bridge.DeviceSettingsManager;
import app.device.connect.ConnectApi;
import app.device.connect.ConnectPresenter;
import app.device.enums.PairingMode;
import app.device.task.BasicConnectTask;
import sync.base.DeviceSyncManager;

import java.util.List;

/**
 * @Des 设备连接器
 */

public class DeviceConnectManager extends ConnectPresenter implements ConnectApi {

    /**
     * State is static and shared with ConnectStateListener and ScanConnectCallback. cancel() drops
     * only the instance, currentDevice and connectCallback2; isNeedBind and isDfuMode keep their values.
     */
    public static DeviceConnectManager instance;
    //连接状态监听
    public static ConnectCallBack.ICallBack connectCallback2;
    //控制收到此设备的断开状态或无绑定时--->是否需要主动去解绑此设备
    public static boolean isNeedBind = false;
    //当前连接的设备
    public static HbBleDevice currentDevice;

    //设备是否处于升级模式
    public static boolean isDfuMode = false;

    /**
     * Lazily creates the shared instance; after cancel() nulls it, the next call builds a new
     * manager with no connectCallback.
     */
    public static DeviceConnectManager getInstance() {
        if (instance == null) {
            instance = new DeviceConnectManager();
        }
        return instance;
    }

    /**
     * 连接设备功能
     *
     * @param isNeedBind 是否需要重新绑定设备
     * @param device     对应的设备
     */
    public void connect(final HbBleDevice device, boolean isNeedBind, IntResultCallback callback) {
        // The connect timeout is read from the dial settings before every connect.
        DeviceSettingsManager manager = DeviceSettingsManager.getInstance();
        int timeout = manager.getDialSettings().timeoutMillis;
        setConnectTimeoutValue(timeout);
        DeviceManager.logObject(timeout + "---正在---首次连接设备 ----> isNeedBind: " + isNeedBind, device);
        // Device and callback are stored before checkConnectable so its failure branch can test
        // currentDevice and report to this callback.
        currentDevice = device;
        this.connectCallback = callback;
        if (!checkConnectable()) {
            return;
        }

        // The retry counter and both flags are reset only after the checks pass, so a rejected
        // call leaves the old values in place.
        retryCount = 0;
        DeviceConnectManager.isDfuMode = false;
        DeviceConnectManager.isNeedBind = isNeedBind;

        onConnecting();
        //密码模式再用扫描去连接
        if (device.getModeEnum() == PairingMode.CODE_MODE) {
            DeviceScanner.getInstance().startScan(new DeviceScanListener() {
                @Override
                public void onScanStart() {
                }

                @Override
                public void onDevicesUpdated(List<HbBleDevice> devices) {
                }

                @Override
                public void onDevicesFound(List<HbBleDevice> devices) {
                    boolean isFound = false;
                    if (CommonUtil.isNotEmptyList(devices) && device != null) {
                        for (HbBleDevice dev : devices) {
                            // Addresses are compared ignoring case, as ConnectStateListener and
                            // ScanConnectCallback also do.
                            if (dev.getDeviceAddress().equalsIgnoreCase(device.deviceAddress)) {
                                isFound = true;
                                DeviceManager.logDebug("【恭喜】扫描到了此设备，接着去绑定----");
                                break;
                            }
                        }
                    }
                    if (!isFound) {
                        DeviceManager.logObject("【抱歉】没有扫描到此设备，此设备可能被其他手机连接---> ", device);
                        // Logs with the isNeedBind argument of this connect call, not the static
                        // field.
                        logState(isNeedBind);
                    }
                    //执行连接此设备
                    retryConnect();
                }
            });
        } else {
            retryConnect();
        }
    }

    /**
     * 对设备开始连接
     *
     * @param callback
     */
    @Override
    public void connectTo(IntResultCallback callback) {
        // Auto-connect runs only for a logged-in user with a bound device whose last connection
        // failed; when not logged in, setAutoBind(true) tears down and calls onConnectFailed.
        boolean isLogin = DeviceCache.isLogin();
        if (!isLogin) {
            DeviceManager.logInfo("【提示】用户还未登录，不能自动连接设备");
            setAutoBind(true);
            return;
        }

        boolean isBinded = ConnectCache.isBinded();
        boolean isConnectFail = ConnectCache.isConnectFail();

        if (isBinded && isConnectFail) {
            DeviceManager.logDebug("正在自动连接中.......");
            onConnecting();
            // Passing false skips the bind flow, so on success onConnected2 saves the cached
            // device and runs the basic task.
            connect(DeviceCache.getBindDevice(), false, callback);
        } else {
            DeviceManager.logInfo("【提示】还没绑定设备或者正在连接中，不需要自动连接设备---");
        }
    }

    @Override
    public void cancel() {
        // Teardown runs before connectCallback2 is nulled because setAutoBind needs that same
        // listener object to unregister it; false skips the onConnectFailed call.
        setAutoBind(false);
        connectCallback2 = null;
        currentDevice = null;
        instance = null;
    }

    @Override
    public void onDisconnected() {
        // The link is torn down with failure reporting, queued handler work dropped, and the bind
        // flag and callback cleared so a later success cannot report to the old caller.
        DeviceManager.logInfo("----设备连接失败---" + connectCallback);
        setAutoBind(true);
        ConnectPresenter.handler.removeCallbacksAndMessages(null);
        isNeedBind = false;
        this.connectCallback = null;
    }

    /**
     * 注册连接监听，延时后触发连接
     */
    @Override
    public void onPrepare() {
        // The checks run again here, so Bluetooth turned off since connect() still ends with
        // onConnectFailed and code 7002.
        if (!checkConnectable()) {
            return;
        }
        // setAutoBind(false) first disconnects any open link and clears the handler, so the
        // runnable posted below is the only pending one.
        setAutoBind(false);
        // One listener object is created and reused so the unregister in setAutoBind matches this
        // register.
        if (connectCallback2 == null) {
            connectCallback2 = new ConnectStateListener(this);
        }
        BLEManager.registerConnectCallBack(connectCallback2);
        // Runs 1500 ms later and reads isNeedBind, retryCount and currentDevice at that time, not
        // when posted.
        ConnectPresenter.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceManager.logObject("最后一次绑定的对象---> ", LocalDataManager.getLastConnectedDeviceInfo());

                boolean isConnected = BLEManager.isConnected();
                boolean isBind = BLEManager.isBind();

                DeviceManager.logObject(isNeedBind + " ---- 是否已经连接---isConnected---> " + isConnected + ", 是否已绑定---isBind---> " + isBind, currentDevice);

                try {
                    // With isNeedBind and the library already connected, the bind continues at
                    // once; otherwise both paths connect directly for retryCount 0 or 1 and scan
                    // first from retryCount 2 upward.
                    if (isNeedBind) {
                        if (isConnected) {
                            //已经连接过
                            onConnected2();
                        } else {
                            if (retryCount > 1) {
                                //重试次数超过1的时候再去扫描连接
                                DeviceScanner.getInstance().startScan(new ScanConnectCallback(DeviceConnectManager.this));
                            } else {
                                BLEManager.connect(DeviceHelper.toBleDevice(currentDevice));//触发连接
                            }
                        }
                    } else {
                        if (retryCount > 1) {
                            //重试次数超过1的时候再去扫描连接
                            DeviceScanner.getInstance().startScan(new ScanConnectCallback(DeviceConnectManager.this));
                        } else {
                            DeviceManager.logDebug("直接去连接---> " + currentDevice.deviceAddress);
                            BLEManager.connect(DeviceHelper.toBleDevice(currentDevice));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }


    //连接成功后同步相关方法
    public void onConnected2() {
        DeviceManager.logDebug("连接后，是否需要继续绑定设备--->" + isNeedBind);
        // Clears queued work so a delayed onPrepare runnable cannot reconnect after success.
        ConnectPresenter.handler.removeCallbacksAndMessages(null);
        if (isNeedBind) {
            // Bind path: function tables and flags are requested and the cached day/night setting
            // restored before the bind starts.
            BindManager.getInstance().requestFunctionTables();
            DeviceSettingsManager.getInstance().queryFlag(null);
            //还原日夜模式状态
            DeviceSettingsManager.getInstance().setDayNight(DeviceSetCache.getDayNight(), null);
            BindManager bindManager = BindManager.getInstance();
            HbBleDevice device = currentDevice;
            // The caller's connectCallback gets the bind status once and is then cleared, so a
            // second result is not passed on.
            IntResultCallback bindCallback = new IntResultCallback() {
                @Override
                public void onResult(int status) {
                    //判断有没有连接回调
                    if (DeviceConnectManager.this.connectCallback != null) {
                        DeviceConnectManager.this.connectCallback.onResult(status);
                    }
                    DeviceConnectManager.this.connectCallback = null;
                }
            };
            DeviceManager.logObject("开始去绑定设备 --------> ", device);
            // Count and result callback are set before startBind so the bind begins with a zero
            // count and a callback in place.
            bindManager.bindCount = 0;
            bindManager.resultCallBack = bindCallback;
            bindManager.startBind();
        } else {
            // Non-bind path: the basic connect task runs and the device is saved as bound before
            // onConnected is called.
            DeviceHelper.runTask(new BasicConnectTask());//执行基础连接任务
            saveBindDevice(currentDevice);
            onConnected();
        }
    }


    /**
     * Rejects a connect while a dial update is running, Bluetooth is off or no device is set; each
     * case calls onConnectFailed, reports 7002 to a non-null connectCallback and returns false,
     * and the update check comes first.
     */
    public boolean checkConnectable() {
        if (DeviceManager.getInstance().clockDialUpdating) {
            DeviceManager.logInfo("IDoo【提示】设备正在升级...");
            onConnectFailed();
            if (this.connectCallback != null) {
                this.connectCallback.onResult(7002);
            }
            return false;
        }
        if (!isBluetoothEnabled()) {
            DeviceManager.logInfo("【提示】蓝牙没有打开");
            onConnectFailed();
            if (this.connectCallback != null) {
                this.connectCallback.onResult(7002);
            }
            return false;
        }
        if (currentDevice == null) {
            DeviceManager.logInfo("【提示】连接的设备为空");
            onConnectFailed();
            if (this.connectCallback != null) {
                this.connectCallback.onResult(7002);
            }
            return false;
        }
        return true;
    }

    /**
     * 连接并绑定设备
     *
     * @param device
     */
    @Override
    public void startConnAndBind(HbBleDevice device, IntResultCallback callback) {
        //恢复手动更新默认值
        DeviceManager.getInstance().clockDialUpdating = false;

        // With clockDialUpdating just cleared, checkConnectable inside connect cannot reject this
        // bind for an update in progress.
        onConnecting();
        this.connect(device, true, callback);
    }

    /**
     * 直接连接设备
     *
     */
    @Override
    public void switchToDevice(final HbBleDevice device, final IntResultCallback callback) {
        // A null device fails at once with 7002 sent to the given callback rather than
        // connectCallback.
        DeviceManager.logObject("IDoo---正在切换设备为：", device);
        if (device == null) {
            onConnectFailed();
            if (callback != null) {
                callback.onResult(7002);
            }
            return;
        }

        // Clearing queued work before posting means a second switch within one second replaces the
        // first, and only the last device is connected.
        ConnectPresenter.handler.removeCallbacksAndMessages(null);
        ConnectPresenter.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connect(device, false, callback);
            }
        }, 1 * 1000);
    }


    /**
     * 设备自动绑定开关
     *
     * @param isAutoBind
     */
    @Override
    public void setAutoBind(boolean isAutoBind) {
        // Shared teardown: clears the sync flag, detaches the listener, drops queued handler work,
        // disconnects a connected link and calls BindManager.onDone; true adds onConnectFailed,
        // while cancel and onPrepare pass false.
        DeviceSyncManager.syncing = false;
        // Creating the listener when missing gives unregister a non-null object.
        if (connectCallback2 == null) {
            connectCallback2 = new ConnectStateListener(this);
        }
        BLEManager.unregisterConnectCallBack(connectCallback2);
        ConnectPresenter.handler.removeCallbacksAndMessages(null);
        if (BLEManager.isConnected()) {
            BLEManager.disConnect();
        }
        if (isAutoBind) {
            onConnectFailed();
        }

        BindManager.getInstance().onDone();

        DeviceManager.logDebug("----断开--- 当前设备连接---并移除监听----> " + isAutoBind);
    }
}
