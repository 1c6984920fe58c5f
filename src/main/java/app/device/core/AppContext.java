package app.device.core;

import android.content.Context;

import com.google.gson.Gson;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.downfile.UpgradeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.clockdial.cloud.DeviceHelper;
import app.device.sdk.callback.CodeResultCallback;
import app.device2.DeviceManager;
import app.settings.dial.DialSettings;

/**
 * The app's view of the bound device for the settings screens: its configuration (the bound
 * type's DialSettings) and the settings that go to it as commands through DeviceManager.
 */
public class AppContext {
    public static final AppContext instance = new AppContext();

    /** The application context, set by whoever starts the device SDK. */
    public Context context;

    public static AppContext getInstance() {
        return instance;
    }

    /** Records whether the user is signed out, as DeviceCache's login flag (the inverse). */
    public void setLoggedOut(boolean loggedOut) {
        com.hb.devices.cache.DeviceCache.setLoginStatus(!loggedOut);
    }

    public static void setDeviceType(String deviceType) {
        DeviceManager.changeDeviceType(deviceType);
    }

    public static DeviceManager getBleManager() {
        return DeviceManager.getInstance();
    }

    /** The bound device type's configuration. */
    public DialSettings getDevice() {
        return DeviceManager.getInstance().getDeviceView();
    }

    public DialSettings getConfig() {
        return getDevice();
    }

    public DialSettings getDeviceConfig() {
        return getDevice();
    }

    public DialSettings getDeviceSettings() {
        return getDevice();
    }

    public DialSettings getDeviceFunction() {
        return getDevice();
    }

    /** The dial with this skin id among the device's cloud faces, or null. */
    public ClockDialBean findDial(String skinId) {
        if (skinId == null) {
            return null;
        }
        for (ClockFaceItem face : getDevice().getCloudClockFaces()) {
            if (face.clockCloudItem != null && skinId.equals(face.clockCloudItem.skin_id)) {
                return DeviceHelper.toClockDialBean(face);
            }
        }
        return null;
    }

    /** Sends the workout cards shown on the device, in order. */
    public void setWorkoutCards(List<Integer> cardTypes, CodeResultCallback callback) {
        sendSetting("workoutCards", cardTypes, callback);
    }

    /** Sends the favourite workouts, as indexes into the device's sport list. */
    public void setWorkoutList(List<Integer> indexes, CodeResultCallback callback) {
        sendSetting("workoutList", indexes, callback);
    }

    /** Switches raise-to-wake on or off on the device. */
    public void syncHandUp(boolean enabled, CodeResultCallback callback) {
        sendSetting("handUp", enabled, callback);
    }

    /** Transfers an AGPS data file to the device the way firmware files go. */
    public void startAgpsUpgrade(HbBleDevice device, UpgradeListener listener) {
        DeviceManager.getInstance().upgradeFirmwareFile(device, listener);
    }

    private void sendSetting(String name, Object value, final CodeResultCallback callback) {
        Map<String, Object> command = new HashMap<>();
        command.put(name, value);
        DeviceManager.getInstance().sendCommand(new Gson().toJson(command), true, (code, message) -> {
            if (callback != null) {
                callback.onResult(code, message);
            }
        });
    }
}
