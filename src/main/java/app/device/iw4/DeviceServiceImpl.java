/*
 * Provides the IW4 device service as a lazily created singleton that hands nearly every call to
 * the BraceletManager singleton or its controller. Creating the instance also marks
 * BraceletManager as an "IW4" device, and startConnAndBind and connectDevice mark it again before
 * connecting. resetState drops both singletons, so the next getInstance call rebuilds them and
 * repeats the marking.
 */
package app.device.iw4;

import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.downfile.UpgradeListener;

import app.device.BaseDeviceManager;
import app.device.connector.DeviceConnector;
import app.device.enums.ConnectMode;
import app.settings.dial.DialSettings;
import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;

public class DeviceServiceImpl extends BaseDeviceManager {
    public static DeviceServiceImpl instance;

    /**
     * The device type is written both to the static BraceletManager.deviceType field and through
     * setDeviceType, and only on the call that creates the instance.
     */
    public static DeviceServiceImpl getInstance() {
        if (instance == null) {
            instance = new DeviceServiceImpl();
            BraceletManager braceletManager = BraceletManager.getInstance();
            BraceletManager.deviceType = "IW4";
            braceletManager.setDeviceType("IW4");
        }
        return instance;
    }

    @Override
    public void setDeviceConfig(PairListener listener) {
        BraceletManager.getInstance().setDeviceConfig(listener);
    }

    @Override
    public DialSettings getDeviceView() {
        // One Iw4DeviceConfig is shared by all callers and returned as DialSettings; DeviceFacade
        // stores it as the manager's deviceFunctions.
        if (Iw4DeviceConfig.instance == null) {
            Iw4DeviceConfig.instance = new Iw4DeviceConfig();
        }
        return Iw4DeviceConfig.instance;
    }

    @Override
    public void startService() {
        BraceletManager.getInstance().startService();
    }

    @Override
    public void stopService() {
        BraceletManager.getInstance().stopService();
    }

    @Override
    public void clearCache() {
        BraceletManager.getInstance().clearCache();
    }

    @Override
    public void recycle() {
        BraceletManager.getInstance().recycle();
    }

    @Override
    public void resetState() {
        // Both static references are cleared, so the next getInstance on either class creates new
        // objects and stamps the IW4 type again.
        BraceletManager.getInstance();
        BraceletManager.instance = null;
        this.instance = null;
    }

    @Override
    public void startConnAndBind(HbBleDevice device, IntResultCallback callback) {
        // Re-applies the IW4 type to whichever BraceletManager instance is current before its
        // controller binds the device.
        BraceletManager.getInstance().setDeviceType("IW4");
        BraceletManager.getInstance().controller.startConnAndBind(device, callback);
    }

    @Override
    public void switchToDevice(HbBleDevice device, IntResultCallback callback) {
        BraceletManager.getInstance().controller.switchToDevice(device, callback);
    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice device, UpgradeListener listener) {
        BraceletManager.getInstance().upgradeFirmwareFile(device, listener);
    }

    @Override
    public boolean isBound() {
        BraceletManager.getInstance();
        // Answers with BraceletManager's static upgrading flag; the getInstance call only makes
        // sure the manager exists.
        return BraceletManager.upgrading;
    }


    @Override
    public void setEnabled(boolean enabled) {
        BraceletManager.getInstance().setEnabled(enabled);
    }

    @Override
    public void setScanListener(DeviceScanListener listener) {
        BraceletManager.getInstance().setScanListener(listener);
    }

    @Override
    public void setConnectListener(IntResultCallback callback) {
        DeviceConnector connector = BraceletManager.getInstance().controller;
        // Unlike the other controller calls here, a null controller or callback is skipped instead
        // of dereferenced.
        if (connector != null && callback != null) {
            connector.forceResSet(callback);
        }
    }

    @Override
    public void setPaused(boolean paused) {
        // The paused flag is passed on as the controller's auto-bind setting.
        BraceletManager.getInstance().controller.setAutoBind(paused);
    }

    @Override
    public void sendData(String address, PairListener listener) {
        // The address is not used; the shared DeviceManager data is cleared and the listener gets
        // code 1 with an empty string.
        DeviceManager.getInstance().clearData();
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    @Override
    public void connectDevice(ConnectMode connectMode, IntResultCallback callback) {
        // connectMode is not used; the controller connects after the IW4 type is re-applied.
        BraceletManager.getInstance().setDeviceType("IW4");
        BraceletManager.getInstance().controller.connectTo(callback);
    }

    @Override
    public void setEngineMode(EngineModeBean engineMode) {
        // Only makes sure BraceletManager exists; engineMode is not passed on.
        BraceletManager.getInstance();
    }

    @Override
    public void upgradeClockDial(ClockDialBean dialBean, UpgradeListener upgradeCallBack) {
        BraceletManager.getInstance().upgradeClockDial(dialBean, upgradeCallBack);
    }

    @Override
    public void buildWallpaper(BuildWallpaperBean wallpaper, ResultCallback<String> callback) {
        BraceletManager.getInstance().buildWallpaper(wallpaper, callback);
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
