/*
 * Routes the device-level lifecycle of the TW2 watch to the shared BraceletManager singleton, with
 * most calls passing straight through to it or to its controller. This covers service start and
 * stop, scanning, connecting and binding, firmware and dial upgrades, and unbinding. getInstance
 * creates this object lazily and sets the TW2 device type on the bracelet manager the first time,
 * and the connect paths set it again just before connecting. resetState drops both singletons so
 * the next getInstance builds fresh ones. Dial settings come from the shared WatchFaceConfig
 * singleton, the same one DeviceFacade installs on its DeviceManager.
 */
package app.watch.facade;

import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.downfile.UpgradeListener;

import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.device.BaseDeviceManager;
import app.settings.dial.DialSettings;
import app.device.enums.ConnectMode;
import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.device.connector.DeviceConnector;

public class DeviceConnectionManager extends BaseDeviceManager {
    /**
     * Static singleton; null until the first getInstance call and again after resetState.
     */
    public static DeviceConnectionManager instance;
    /**
     * Lazily builds the singleton without locking. Only the creating call sets the TW2 type, both
     * on BraceletManager's static deviceType field and through setDeviceType on its instance;
     * later calls return the cached object unchanged.
     */
    public static DeviceConnectionManager getInstance() {
        if(instance == null) {
            instance = new DeviceConnectionManager();
            BraceletManager braceletManager = BraceletManager.getInstance();
            BraceletManager.deviceType = "TW2";
            braceletManager.setDeviceType("TW2");
        }
        return instance;
    }

    @Override
    public void setDeviceConfig(PairListener pairListener) {
        BraceletManager braceletManager = BraceletManager.getInstance();
        braceletManager.setDeviceConfig(pairListener);
    }

    @Override
    public DialSettings getDeviceView() {
        if (WatchFaceConfig.instance == null) {
            WatchFaceConfig.instance = new WatchFaceConfig();
        }
        return WatchFaceConfig.instance;
    }

    @Override
    public void startService() {
        BraceletManager braceletManager = BraceletManager.getInstance();
        braceletManager.startService();
    }

    @Override
    public void stopService() {
        BraceletManager braceletManager = BraceletManager.getInstance();
        braceletManager.stopService();
    }

    @Override
    public void clearCache() {
        BraceletManager braceletManager = BraceletManager.getInstance();
        braceletManager.clearCache();
    }

    @Override
    public void recycle() {
        BraceletManager braceletManager = BraceletManager.getInstance();
        braceletManager.recycle();
    }

    @Override
    public void resetState() {
        // Makes sure a bracelet manager exists, then clears both singletons, so the following
        // getInstance calls rebuild them and apply the TW2 type again.
        BraceletManager.getInstance();
        BraceletManager.instance = null;
        instance = null;
    }

    @Override
    public void startConnAndBind(HbBleDevice hbBleDevice, IntResultCallback intResultCallback) {
        // Sets the TW2 type again right before binding, so a bracelet manager rebuilt after
        // resetState still carries it when its controller binds.
        BraceletManager.getInstance().setDeviceType("TW2");
        BraceletManager.getInstance().controller.startConnAndBind(hbBleDevice, intResultCallback);
    }

    @Override
    public void switchToDevice(HbBleDevice hbBleDevice, IntResultCallback intResultCallback) {
        BraceletManager braceletManager = BraceletManager.getInstance();
        braceletManager.controller.switchToDevice(hbBleDevice, intResultCallback);
    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice hbBleDevice, UpgradeListener upgradeListener) {
        BraceletManager braceletManager = BraceletManager.getInstance();
        braceletManager.upgradeFirmwareFile(hbBleDevice, upgradeListener);
    }

    @Override
    public boolean isBound() {
        BraceletManager.getInstance();
        return BraceletManager.upgrading;
    }

    @Override
    public void setEnabled(boolean enabled) {
        BraceletManager braceletManager = BraceletManager.getInstance();
        braceletManager.setEnabled(enabled);
    }

    @Override
    public void setScanListener(DeviceScanListener scanListener) {
        BraceletManager braceletManager = BraceletManager.getInstance();
        braceletManager.setScanListener(scanListener);
    }

    @Override
    public void setConnectListener(IntResultCallback connectListener) {
        BraceletManager braceletManager = BraceletManager.getInstance();
        DeviceConnector controller = braceletManager.controller;
        if(controller != null && connectListener != null) {
            controller.forceResSet(connectListener);
        }
    }

    @Override
    public void setPaused(boolean paused) {
        BraceletManager braceletManager = BraceletManager.getInstance();
        braceletManager.controller.setAutoBind(paused);
    }

    @Override
    public void sendData(String data, PairListener pairListener) {
        // Clears the DeviceManager's data, then reports code 1 with an empty message to the
        // listener if one is given.
        DeviceManager device = DeviceManager.getInstance();
        device.clearData();
        if(pairListener != null) {
            pairListener.accept(1, "");
        }
    }

    @Override
    public void connectDevice(ConnectMode mode, IntResultCallback intResultCallback) {
        BraceletManager.getInstance().setDeviceType("TW2");
        // Same TW2 type step as in startConnAndBind, here before the controller connects.
        BraceletManager.getInstance().controller.connectTo(intResultCallback);
    }

    @Override
    public void setEngineMode(EngineModeBean engineModeBean) {
        // Only ensures the bracelet manager singleton exists.
        BraceletManager.getInstance();
    }

    @Override
    public void upgradeClockDial(ClockDialBean clockDialBean, UpgradeListener upgradeListener) {
        BraceletManager braceletManager = BraceletManager.getInstance();
        braceletManager.upgradeClockDial(clockDialBean, upgradeListener);
    }

    @Override
    public void buildWallpaper(BuildWallpaperBean buildWallpaperBean, ResultCallback<String> resultCallback) {
        BraceletManager braceletManager = BraceletManager.getInstance();
        braceletManager.buildWallpaper(buildWallpaperBean, resultCallback);
    }

    @Override
    public void stopConnection() {
        BraceletManager.getInstance().stopConnection();
    }

    @Override
    public void unBind(String mac, PairListener listener) {
        BraceletManager.getInstance().unBind(mac, listener);
    }
}
