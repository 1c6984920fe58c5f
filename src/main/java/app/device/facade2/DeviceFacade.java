/*
 * Acts as the EW3 entry point to the device layer: nearly every call is passed straight to the
 * DeviceManager singleton, and sendData goes to DeviceSettingsManager instead. The first
 * getInstance also tags DeviceManager with "EW3" and starts a wallpaper load. Its callback turns
 * each wallpaper into a ClockFaceItem and stores the results in the shared Ew3DeviceConfig that
 * getDeviceView returns. State lives in static fields: the facade, DeviceManager.instance,
 * DeviceManager.clockDialUpdating and Ew3DeviceConfig.instance. resetState clears the first two,
 * so the next getInstance rebuilds the facade, retags DeviceManager and loads again.
 */
package app.device.facade2;

import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.downfile.UpgradeListener;
import com.selrovik.idoo.R;

import app.device.BaseDeviceManager;
import app.settings.dial.DialSettings;
import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.wallpaper.WallpaperManager;
import app.device.enums.ConnectMode;
import app.device.bridge.DeviceManager;
import app.device.bridge.DeviceSettingsManager;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ui.DisplayUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * EW3 设备管理入口，创建时加载云表盘，其余操作委托给 DeviceManager。
 */
public class DeviceFacade extends BaseDeviceManager {
    /**
     * Static singleton slot. It is null until the first getInstance and is set back to null by
     * resetState.
     */
    public static DeviceFacade instance;

    public static DeviceFacade getInstance() {
        // Creates the facade lazily with no locking. instance is assigned before the wallpaper
        // load starts, so the getInstance call inside onLoaded finds it set and does not start a
        // second load.
        if (instance == null) {
            instance = new DeviceFacade();
            DeviceManager.getInstance(); // 确保 DeviceManager 已初始化
            DeviceManager.tag = "EW3";
            WallpaperManager.loadWallpapers("EW3", new WallpaperManager.LoadCallback() {
                @Override
                public void onLoaded(List<WallpaperManager.WallpaperItem> faces) {
                    DeviceManager.logObject("云表盘数量---> ", faces);
                    LinkedList<ClockFaceItem> list = new LinkedList<>();
                    // Only a non-empty result replaces the cloud list, so a null or empty one
                    // leaves the earlier faces in place. A non-empty result whose keys all parse
                    // to -1 still empties the list.
                    if (CommonUtil.isNotEmptyList(faces)) {
                        for (int i = 0; i < faces.size(); i++) {
                            WallpaperManager.WallpaperItem item = faces.get(i);
                            // A key that parses to -1 is skipped. Every other key becomes a 125 by
                            // 144 face pointing at the wallpaper's file.
                            int key = DisplayUtils.parseHex(item.key);
                            if (key != -1) {
                                ClockFaceItem faceItem = new ClockFaceItem(3, key);
                                faceItem.width = 125;
                                faceItem.height = 144;
                                faceItem.filePath = item.file.getAbsolutePath();
                                // Keys 0x4000001 to 0x4000006 each get a subStyle equal to the key
                                // and their own background. For example, 0x4000003 gets
                                // background_eight_ew3, while a key such as 0x5 keeps the
                                // ClockFaceItem defaults for both fields.
                                if (key == 0x4000001) {
                                    faceItem.subStyle = 0x4000001;
                                    faceItem.bgImgId = R.mipmap.background_six_ew3;
                                } else if (key == 0x4000002) {
                                    faceItem.subStyle = 0x4000002;
                                    faceItem.bgImgId = R.mipmap.background_seven_ew3;
                                } else if (key == 0x4000003) {
                                    faceItem.subStyle = 0x4000003;
                                    faceItem.bgImgId = R.mipmap.background_eight_ew3;
                                } else if (key == 0x4000004) {
                                    faceItem.subStyle = 0x4000004;
                                    faceItem.bgImgId = R.mipmap.background_nine_ew3;
                                } else if (key == 0x4000005) {
                                    faceItem.subStyle = 0x4000005;
                                    faceItem.bgImgId = R.mipmap.background_ten_ew3;
                                } else if (key == 0x4000006) {
                                    faceItem.subStyle = 0x4000006;
                                    faceItem.bgImgId = R.mipmap.background_eleven_ew3;
                                }
                                list.add(faceItem);
                            }
                        }
                        ((Ew3DeviceConfig) DeviceFacade.getInstance().getDeviceView()).clockFaces.clear();
                        ((Ew3DeviceConfig) DeviceFacade.getInstance().getDeviceView()).clockFaces.addAll(list);
                    }
                }
            });
        }
        return instance;
    }

    @Override
    public void setEngineMode(EngineModeBean modeBean) {
        DeviceManager.getInstance().setEngineMode(modeBean);
    }

    @Override
    public void setDeviceConfig(PairListener listener) {
        DeviceManager.getInstance().setDeviceConfig(listener);
    }

    @Override
    public void upgradeClockDial(ClockDialBean bean, UpgradeListener listener) {
        DeviceManager.getInstance().upgradeClockDial(bean, listener);
    }

    @Override
    public void buildWallpaper(BuildWallpaperBean item, ResultCallback<String> callback) {
        DeviceManager.getInstance().buildWallpaper(item, callback);
    }

    /**
     * 获取 EW3 的设备配置，首次调用时创建。
     */
    @Override
    public DialSettings getDeviceView() {
        // Uses the static Ew3DeviceConfig.instance, so the wallpaper callback and DeviceSession's
        // controller share one config object. resetState leaves it alone, so cloud faces survive a
        // reset.
        if (Ew3DeviceConfig.instance == null) {
            Ew3DeviceConfig.instance = new Ew3DeviceConfig();
        }
        return Ew3DeviceConfig.instance;
    }

    @Override
    public void startService() {
        DeviceManager.getInstance().startService();
    }

    @Override
    public void stopService() {
        DeviceManager.getInstance().stopService();
    }

    @Override
    public void clearCache() {
        // Clearing the cache here amounts to pausing DeviceManager, the same as setPaused(true).
        DeviceManager.getInstance().setPaused(true);
    }

    @Override
    public void recycle() {
        DeviceManager.getInstance().recycle();
    }

    @Override
    public void resetState() {
        DeviceManager.getInstance(); // 确保 DeviceManager 已初始化
        // DeviceManager is touched first so its class and instance are initialized, then both
        // singletons are dropped. Each is rebuilt by its own next getInstance.
        DeviceManager.instance = null;
        instance = null;
    }

    @Override
    public boolean isBound() {
        DeviceManager.getInstance(); // 确保 DeviceManager 已初始化
        // Reads the static DeviceManager.clockDialUpdating flag that setEnabled writes.
        // getInstance runs first so DeviceManager is initialized before the field is read.
        return DeviceManager.clockDialUpdating;
    }

    @Override
    public void setEnabled(boolean syncing) {
        DeviceManager.getInstance(); // 确保 DeviceManager 已初始化
        DeviceManager.clockDialUpdating = syncing;
    }

    @Override
    public void setScanListener(DeviceScanListener scanListener) {
        DeviceManager.getInstance().setScanListener(scanListener);
    }

    @Override
    public void setPaused(boolean paused) {
        DeviceManager.getInstance().setPaused(paused);
    }

    @Override
    public void setConnectListener(IntResultCallback result) {
        DeviceManager.getInstance().setConnectListener(result);
    }

    @Override
    public void sendData(String key, PairListener back) {
        // Unlike the other calls here, this one goes to DeviceSettingsManager, calling its
        // setDeviceConfig with the listener.
        DeviceSettingsManager.getInstance().setDeviceConfig(back);
    }

    @Override
    public void connectDevice(ConnectMode mode, IntResultCallback connectableIntCallback) {
        DeviceManager.getInstance().connectDevice(mode, connectableIntCallback);
    }

    @Override
    public void startConnAndBind(HbBleDevice itemDeviceBean, IntResultCallback callback) {
        DeviceManager.getInstance().startConnAndBind(itemDeviceBean, callback);
    }

    @Override
    public void switchToDevice(HbBleDevice bleDevice, IntResultCallback callback) {
        DeviceManager.getInstance().switchToDevice(bleDevice, callback);
    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice hbBleDevice, UpgradeListener upgradeListener) {
        DeviceManager.getInstance().upgradeFirmwareFile(hbBleDevice, upgradeListener);
    }

    @Override
    public void unBind(String mac, PairListener listener) {
        DeviceManager.getInstance().unBind(mac, listener);
    }

    @Override
    public void stopConnection() {
        DeviceManager.getInstance().stopConnection();
    }
}
