package app.device.api;

import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.downfile.UpgradeListener;

import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.settings.dial.DialSettings;
import app.device.enums.ConnectMode;

/**
 * Manages the device connection, service and file transfers. Connect, bind and switch results come
 * back as int codes through IntResultCallback.
 */
public interface DeviceManagerApi {

    boolean isBound();

    void switchToDevice(HbBleDevice device, IntResultCallback callback);

    void startConnAndBind(HbBleDevice device, IntResultCallback callback);

    void setScanListener(DeviceScanListener callback);

    DialSettings getDeviceView();

    void setConnectListener(IntResultCallback callback);

    void connectDevice(ConnectMode mode, IntResultCallback callback);

    void sendData(String json, PairListener callback);

    void setDeviceConfig(PairListener callback);

    void setEnabled(boolean enable);

    void buildWallpaper(BuildWallpaperBean bean, ResultCallback<String> resultCallback);

    void recycle();

    /**
     * Firmware and dial transfers report progress through UpgradeListener rather than
     * PairListener.
     */
    void upgradeFirmwareFile(HbBleDevice device, UpgradeListener callback);

    void stopService();

    void clearCache();

    void upgradeClockDial(ClockDialBean bean, UpgradeListener callback);

    /**
     * Pairs with startService and stopService, which control the underlying service.
     */
    void setPaused(boolean paused);

    void startService();

    void setEngineMode(EngineModeBean bean);

    void resetState();

    /** Unbinds the device with this MAC; the listener gets the result code and message. */
    void unBind(String mac, PairListener listener);

    /** Stops a connection attempt in progress. */
    void stopConnection();

    /** A DIY dial is one the phone composes for the device; none unless the driver makes them. */
    default boolean isDiyDial(String dialId) {
        return false;
    }

    /** The DIY dial with this id (its backgrounds, pointers, time styles), or null. */
    default com.hb.devices.bo.DiyDialBean getDiyDial(String dialId) {
        return null;
    }

    /**
     * Previews (isSave false) or installs (isSave true) an edited DIY dial, reporting to the
     * callback; a driver without DIY dials fails a save with -1.
     */
    default void updateDiyDial(com.hb.devices.bo.DiyDialBean dial, app.sdk.dial.callback.EditCallback callback) {
        if (dial != null && dial.isSave && callback != null) {
            callback.onFail(-1);
        }
    }
}
