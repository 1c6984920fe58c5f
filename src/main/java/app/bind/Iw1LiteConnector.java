/*
 * Provides the device manager for this watch model and forwards nearly every call to the
 * BraceletManager singleton or to its controller. getInstance creates one shared connector and, on
 * that first call only, records the model's type string as BraceletManager's device type. The
 * connect methods set the type again before handing off to the controller. resetState clears both
 * singletons together, so the next getInstance rebuilds the connector and reapplies the type. Dial
 * settings come from the Iw1LiteSettings singleton that Iw1LiteDevice also uses.
 */
package app.bind;

import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.downfile.UpgradeListener;

import app.bracelet.BraceletManager;
import app.bracelet.DeviceManager;
import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.device.BaseDeviceManager;
import app.device.enums.ConnectMode;
import app.settings.dial.DialSettings;
import app.device.connector.DeviceConnector;

public class Iw1LiteConnector extends BaseDeviceManager {
    /**
     * Null until getInstance runs, and null again after resetState.
     */
    public static Iw1LiteConnector instance;

    public static Iw1LiteConnector getInstance() {
        if (instance == null) {
            instance = new Iw1LiteConnector();
            String value = "IW1 Lite";
            BraceletManager instance = BraceletManager.getInstance();
            if (instance == null) {
                throw null;
            }
            // The type goes both into the static BraceletManager.deviceType field and through
            // setDeviceType. This happens only on the call that creates the connector; later calls
            // return the cached connector unchanged.
            BraceletManager.deviceType = value;
            instance.setDeviceType("IW1 Lite");
        }
        return instance;
    }

    @Override
    public void setDeviceConfig(PairListener listener) {
        BraceletManager.getInstance().setDeviceConfig(listener);
    }

    @Override
    public DialSettings getDeviceView() {
        // Lazily creates the shared Iw1LiteSettings, the same object that Iw1LiteDevice.getCore
        // installs as DeviceManager.deviceFunctions.
        if (Iw1LiteSettings.instance == null) {
            Iw1LiteSettings.instance = new Iw1LiteSettings();
        }
        return Iw1LiteSettings.instance;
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
        if (BraceletManager.getInstance() == null) {
            throw null;
        }
        // Both singletons are cleared together. A later getInstance creates a new connector and
        // writes the device type again.
        BraceletManager.instance = null;
        instance = null;
    }

    @Override
    public void startConnAndBind(HbBleDevice bleDevice, IntResultCallback callback) {
        // The type is set before each connect, so the controller starts from this model's setting
        // even when the connector already existed.
        BraceletManager.getInstance().setDeviceType("IW1 Lite");
        BraceletManager.getInstance().controller.startConnAndBind(bleDevice, callback);
    }

    @Override
    public void switchToDevice(HbBleDevice bleDevice, IntResultCallback callback) {
        BraceletManager.getInstance().controller.switchToDevice(bleDevice, callback);
    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice bleDevice, UpgradeListener listener) {
        BraceletManager.getInstance().upgradeFirmwareFile(bleDevice, listener);
    }

    @Override
    public boolean isBound() {
        if (BraceletManager.getInstance() == null) {
            throw null;
        }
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
        DeviceConnector core = BraceletManager.getInstance().controller;
        // A null controller or a null callback means nothing is forwarded; otherwise the callback
        // goes to forceResSet.
        if (!(core == null || callback == null)) {
            core.forceResSet(callback);
        }
    }

    @Override
    public void setPaused(boolean paused) {
        // The paused flag is passed unchanged as the controller's auto-bind setting.
        BraceletManager.getInstance().controller.setAutoBind(paused);
    }

    @Override
    public void sendData(String cmd, PairListener listener) {
        // Clears DeviceManager's data, then reports code 1 with an empty message.
        DeviceManager.getInstance().clearData();
        if (listener != null) {
            listener.accept(1, "");
        }
    }

    @Override
    public void connectDevice(ConnectMode mode, IntResultCallback callback) {
        BraceletManager.getInstance().setDeviceType("IW1 Lite");
        BraceletManager.getInstance().controller.connectTo(callback);
    }

    @Override
    public void setEngineMode(EngineModeBean bean) {
        if (BraceletManager.getInstance() == null) {
            throw null;
        }
    }

    @Override
    public void upgradeClockDial(ClockDialBean bean, UpgradeListener listener) {
        BraceletManager.getInstance().upgradeClockDial(bean, listener);
    }

    @Override
    public void buildWallpaper(BuildWallpaperBean bean, ResultCallback<String> callback) {
        BraceletManager.getInstance().buildWallpaper(bean, callback);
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
