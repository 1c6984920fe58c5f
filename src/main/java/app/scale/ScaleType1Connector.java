/*
 * Implements DeviceController for a scale driven through LsBleManager, sharing the
 * ScaleSearchManager and ScaleBindHelper singletons that hold scan results, bind state, retry
 * count and callbacks. Scanning starts in setDataCallback and is bounded by a 5 s timeout task.
 * Binding either pairs directly through the SDK or goes through ScaleBindHelper.startBind,
 * depending on the scale's pair and register status. setUnitCallback undoes a binding: it resets
 * and unbinds the scale, deletes its stored records and clears the cached bind fields. stop()
 * performs the one-time SDK setup.
 */
package app.scale;

import android.content.pm.PackageManager;
import android.os.Handler;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.downfile.UpgradeListener;
import com.calrovia.ble.LsBleManager;
import com.calrovia.ble.OnDeviceUpgradeListener;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.BroadcastType;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.ProtocolType;

import app.device.api2.DeviceController;
import app.bluetooth.prompt.CommonUtil;
import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.clockdial.cloud.DeviceHelper;
import app.device.scale.ScaleConnector;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.scale.search.ResetCallback;
import app.scale.bind.ScaleBindHelper;
import app.scale.search.ScaleSearchCallback;
import app.scale.search.ScaleSearchManager;
import app.scale.search.SearchTimeoutTask;
import app.scale.sync.DeleteRecordAction;
import app.scale.sync.DeviceDatabase;
import app.settings.dial.DialSettings;
import app.settings.dial.DefaultDialSettings;
import app.log.LogHelper;

import java.io.File;

/**
 * 连接设备
 */
public class ScaleType1Connector implements DeviceController {

    /**
     * Lazily created by getInstance; the constructor builds a Handler, so the first call needs a
     * thread with a Looper.
     */
    public static ScaleType1Connector instance;

    public ScaleSearchManager searcher;
    public ScaleBindHelper connector;
    public boolean bindingFlag;
    public Handler handler;

    /**
     * Creates the shared search and bind helpers if they are absent, so every connector instance
     * works on the same ones.
     */
    public ScaleType1Connector() {
        if (ScaleSearchManager.instance == null) {
            ScaleSearchManager.instance = new ScaleSearchManager();
        }
        searcher = ScaleSearchManager.instance;
        if (ScaleBindHelper.instance == null) {
            ScaleBindHelper.instance = new ScaleBindHelper();
        }
        connector = ScaleBindHelper.instance;
        bindingFlag = false;
        handler = new Handler();
    }

    public static ScaleType1Connector getInstance() {
        if (instance == null) instance = new ScaleType1Connector();
        return instance;
    }

    @Override
    public void stop() {
        try {
            // Debug logs go to the first external files directory for logger/gbf; if none is
            // available, the LogHelper directory is used instead.
            File[] files = CommonUtil.application.getExternalFilesDirs("logger/gbf");
            String logPath;
            int version = 0;
            if (files == null || files.length <= 0 || files[0] == null) {
                logPath = LogHelper.getLogDirectory(CommonUtil.application, "hbLog/gbf/log");
            } else {
                logPath = files[0].getPath();
            }

            Logger.logInfoWithTag("【Scale】ScaleType1DeviceImpl", "【提示】>> ScaleType1ConnBind 体重秤sdkonSearchResults sdk初始化", true);

            // Returns before any setup if the SDK is already initialized, so receiver registration
            // and log configuration happen only on the first call that reaches them.
            if (LsBleManager.getInstance().hasInitialized()) return;
            LsBleManager.getInstance().initialize(CommonUtil.application);
            //注册广播接收器
            LsBleManager.getInstance().registerBluetoothBroadcastReceiver(CommonUtil.application);

            //开启调试日志写入文件
            LsBleManager.getInstance().enableWriteDebugMessageToFiles(true, "calrovia bluetooth");

            PackageManager packageManager = CommonUtil.application.getPackageManager();
            try {
                // On NameNotFoundException the version stays 0, so the log file is tagged "0".
                version = packageManager.getPackageInfo(CommonUtil.application.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            LsBleManager.getInstance().setBlelogFilePath(logPath, version + "", "test");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disconnect() {
        // Only the running search is stopped; bind state in ScaleBindHelper is untouched.
        if (searcher != null) searcher.stopSearch();
    }

    @Override
    public DialSettings getDeviceState() {
        if (DefaultDialSettings.instance == null) {
            DefaultDialSettings.instance = new DefaultDialSettings();
        }
        return DefaultDialSettings.instance;
    }

    @Override
    public void startConnAndBind(HbBleDevice device, IntResultCallback bindCallback) {
        if (connector == null) return;
        // The retry count is reset and the device stored before canBind is checked; if binding is
        // refused, the callback is not stored and nothing is reported.
        connector.retryCount = 0;
        connector.bindDevice = device;
        if (!connector.canBind()) return;
        connector.bindCallback = bindCallback;

        LsDeviceInfo deviceInfo = DeviceHelper.toLsDeviceInfo(device);
        Logger.logInfoWithTag("【Scale】ScaleType1Bind", new StringBuilder("体重秤第一次绑定显示：绑定状态").append(deviceInfo.getPairStatus()).append(":体重秤类型:").append(deviceInfo.getProtocolType()).append(":注册状态:").append(deviceInfo.getRegisterStatus()).toString(), true);

        // Pairs directly when the scale reports pair status 1, or when it is an A6-protocol scale
        // (name compared case-insensitively) with register status 0. For example, an A6 scale with
        // pair status 0 and register status 0 takes this branch, while with register status 1 it
        // goes to startBind.
        if (deviceInfo.getPairStatus() == 1 || (ProtocolType.A6.name().equalsIgnoreCase(deviceInfo.getProtocolType()) && deviceInfo.getRegisterStatus() == 0)) {
            // the user the binding writes to the scale
            ScaleConnector.setProductUserInfo(deviceInfo);
            LsBleManager.getInstance().pairingWithDevice(deviceInfo, connector.pairingListener);
        } else {
            connector.startBind(device, false, bindCallback);
        }
    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice device, UpgradeListener listener) {
        File newFile = LogHelper.getFirmwareFile(device.deviceType);
        // Runs before the file lookup result is checked, so it also happens when onFileError is
        // reported.
        connector.setScanning(true);
        if (newFile != null) {
            LsBleManager.getInstance().upgradeDeviceFirmware(device.getDeviceAddress(), newFile, new OnDeviceUpgradeListener() {
                @Override
                public void onDeviceUpdradeStateChange(String s, DeviceUpgradeStatus deviceUpgradeStatus, int errorCode) {
                    Logger.logInfoWithTag("【Scale】ScaleType1DeviceImpl", new StringBuilder("Scale DeviceUpgradeStatus status ")
                        .append(deviceUpgradeStatus.toString()).append(" errorCode ").append(errorCode).append(" mac ")
                        .append(device.getDeviceAddress()).append(" filename ").append(newFile.getAbsolutePath()).toString(), true);
                    // Only the success and failure statuses reach the listener; all other statuses
                    // are only logged, and onFailed always gets 0 rather than the SDK's errorCode.
                    if (deviceUpgradeStatus == DeviceUpgradeStatus.UPGRADE_SUCCESS) {
                        listener.onSuccess();
                    } else if (deviceUpgradeStatus == DeviceUpgradeStatus.UPGRADE_FAILURE) {
                        listener.onFailed(0);
                    }
                }

                @Override
                public void onDeviceUpgradeProcess(int i) {
                    listener.onProgress(i);
                }
            });
        } else if (listener != null) listener.onFileError();
    }

    /**
     * 设置绑定标志
     */
    @Override
    public void setBluetoothEnabled(boolean flag) {
        bindingFlag = flag;
    }

    @Override
    public void setScanning(boolean scanning) {
        if (connector != null) connector.setScanning(scanning);
    }

    @Override
    public void setDataCallback(DeviceScanListener callback) {
        if (searcher == null) return;
        // Results from any earlier scan are dropped before the new search starts.
        searcher.devices.clear();
        Logger.logInfoWithTag("ScaleType1扫描---", "onSearchResults:开始打开扫描:"
            + LsBleManager.getInstance().searchLsDevice(new ScaleSearchCallback(searcher), searcher.searchParams, BroadcastType.ALL), true);
        // Clearing all pending messages first keeps an older timeout task from ending this new
        // scan early; the new task is due 5000 ms later.
        searcher.handler.removeCallbacksAndMessages(null);
        searcher.handler.postDelayed(new SearchTimeoutTask(searcher, callback), 5000L);
    }

    @Override
    public void removeBindCallback(IntResultCallback callback) {
        if (connector == null) return;
        Logger.logInfo("【Scale】ScaleType1Bind开始自动连接设备...", false);
        connector.retryCount = 0;
        // Reconnects to the device saved in ScaleDeviceCache, starting again from zero retries.
        connector.startBind(ScaleDeviceCache.getBindDevice(), false, callback);
    }

    @Override
    public void connectDevice(HbBleDevice device, IntResultCallback callback) {
        // Unlike startConnAndBind and removeBindCallback, this leaves the retry count as it is.
        if (connector != null) connector.startBind(device, false, callback);
    }

    @Override
    public void setBindCallback(IntResultCallback callback) {
        if (connector != null) connector.bindCallback = null;
    }

    /**
     *  重置 unbind
     * @param macAddress mac
     * @param unbindListener unbind listener
     */
    @Override
    public void setUnitCallback(String macAddress, PairListener unbindListener) {
        if (connector == null) return;
        // Stored on the shared helper before the reset and unbind are requested.
        connector.unbindListener = unbindListener;

        LsDeviceInfo deviceInfo = DeviceHelper.toLsDeviceInfo(connector.bindDevice);
        LsBleManager.getInstance().resetDevice(macAddress, new ResetCallback(connector));
        LsBleManager.getInstance().unbindWithDevice(deviceInfo, connector.pairingListener);
        // The user id and MAC are read before the cache is cleared below, so the record deletion
        // targets the scale being unbound.
        String userId = ScaleDeviceCache.getLoginUserId();
        String bindMac = ScaleDeviceCache.getBindMac();
        DeviceDatabase database = DeviceDatabase.getInstance();
        // The deletion runs through DeviceHelper.launch as a DeleteRecordAction for this user and
        // MAC.
        DeviceHelper.launch(DeviceDatabase.class, new DeleteRecordAction(database, userId, bindMac, null));

        ScaleDeviceCache.saveBindStatus(false);
        connector.setScanning(true);

        ScaleSdkDevice.getInstance().reset();
        ScaleType1Connector current = getInstance();
        ScaleBindHelper currentConnector = current.connector;
        if (currentConnector != null) {
            currentConnector.setScanning(true);
        }
        Handler currentHandler = current.handler;
        if (currentHandler != null) {
            currentHandler.removeCallbacksAndMessages(null);
        }

        // Every bind field is overwritten with an empty string and the bind device with a new
        // empty HbBleDevice, so getDeviceInfo afterwards returns empty fields.
        ScaleDeviceCache.saveBindStatus(false);
        ScaleDeviceCache.saveFirmwareVersion("");
        ScaleDeviceCache.saveBindName("");
        ScaleDeviceCache.saveBindMac("");
        ScaleDeviceCache.saveBindId("");
        ScaleDeviceCache.saveBindType("");
        ScaleDeviceCache.saveBindDevice(new HbBleDevice());

        // Logged after clearing, so the MAC shown is the emptied value.
        Logger.logInfoWithTag("【Scale】", " 重置参数体脂秤数据--> " + ScaleDeviceCache.getBindMac(), false);

        // The listener is told 1 directly at the end of this method, not from ResetCallback or the
        // pairing listener.
        if (connector.unbindListener != null) connector.unbindListener.accept(1, "");
        Logger.logInfo("【Scale】ScaleType1Bind-----设备解绑---完成----", false);
    }
}
