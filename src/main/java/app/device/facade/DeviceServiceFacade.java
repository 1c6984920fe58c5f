/*
 * Lazily built singleton that forwards connection, binding, upgrade, service and wallpaper calls
 * to the DeviceManager singleton and hands out the shared ClockFaceConfig capability object. Its
 * first getInstance call also sets DeviceManager.tag and starts a wallpaper load. The load's
 * callback turns each usable wallpaper into a cloud ClockFaceItem and replaces the faceList of
 * that shared config. resetState nulls this singleton, so the next getInstance repeats the tag
 * setup and the wallpaper load. isBound and setEnabled read and write the static
 * DeviceManager.clockDialUpdating flag instead of calling into the manager.
 */
package app.device.facade;

import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.downfile.UpgradeListener;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ui.DisplayUtils;
import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.wallpaper.WallpaperManager;
import app.device.BaseDeviceManager;
import app.settings.dial.DialSettings;
import app.device.enums.ConnectMode;
import app.device.bridge.DeviceManager;
import app.device.bridge.DeviceSettingsManager;

import java.util.LinkedList;
import java.util.List;

/**
 * <p> ClassName: DeviceServiceFacade <p>
 * <p> PackageName: app.device.facade <p>
 * <p> Description: 设备功能总入口</p>
 */

public class DeviceServiceFacade extends BaseDeviceManager {


    /**
     * Null until the first getInstance call, and null again after resetState.
     */
    public static DeviceServiceFacade instance;


    /**
     * instance is assigned before the wallpaper load starts. The callback's own call to
     * getInstance therefore returns this object, even if the callback runs before getInstance
     * returns, instead of building a second facade.
     */
    public static DeviceServiceFacade getInstance() {
        if (instance == null) {
            instance = new DeviceServiceFacade();
            // make sure the device manager exists before the tag is set
            DeviceManager.getInstance();
            DeviceManager.tag = "EW1";
            // Loads wallpapers for the "EW1" tag; each entry with a usable key becomes a
            // ClockFaceItem built from 3 and the parsed key, pointing at the wallpaper's local
            // file.
            WallpaperManager.loadWallpapers("EW1", new WallpaperManager.LoadCallback() {
                @Override
                public void onLoaded(List<WallpaperManager.WallpaperItem> wallpapers) {
                    DeviceManager.logObject("--云表盘数量---> ", wallpapers);
                    LinkedList<ClockFaceItem> cloudClockFaces = new LinkedList<>();
                    // A null or empty result skips the rebuild, so the faceList from an earlier
                    // load is kept rather than cleared.
                    if (CommonUtil.isNotEmptyList(wallpapers)) {
                        for (int i = 0; i < wallpapers.size(); i++) {
                            WallpaperManager.WallpaperItem wallpaperItem = wallpapers.get(i);
                            // A parseHex result of -1 marks the key as unusable, and that
                            // wallpaper is left out of the list.
                            int dialKey = DisplayUtils.parseHex(wallpaperItem.key);
                            if(dialKey != -1) {
                                ClockFaceItem cloudClockFaceItem = new ClockFaceItem(3, dialKey);
                                cloudClockFaceItem.filePath = wallpaperItem.file.getAbsolutePath();
                                // subStyle is set to the key only for the listed values. Because
                                // these are hex, 0x04000009 is followed by 0x04000010, so keys
                                // 0x0400000A through 0x0400000F keep the item's default subStyle.
                                // For example, a key that parses to 0x04000010 gets subStyle
                                // 0x04000010.
                                if (dialKey == 0x04000001) {
                                    cloudClockFaceItem.subStyle = 0x04000001;
                                } else if (dialKey == 0x04000002) {
                                    cloudClockFaceItem.subStyle = 0x04000002;
                                } else if (dialKey == 0x04000003) {
                                    cloudClockFaceItem.subStyle = 0x04000003;
                                } else if (dialKey == 0x04000004) {
                                    cloudClockFaceItem.subStyle = 0x04000004;
                                } else if (dialKey == 0x04000005) {
                                    cloudClockFaceItem.subStyle = 0x04000005;
                                } else if (dialKey == 0x04000006) {
                                    cloudClockFaceItem.subStyle = 0x04000006;
                                } else if (dialKey == 0x04000007) {
                                    cloudClockFaceItem.subStyle = 0x04000007;
                                } else if (dialKey == 0x04000008) {
                                    cloudClockFaceItem.subStyle = 0x04000008;
                                } else if (dialKey == 0x04000009) {
                                    cloudClockFaceItem.subStyle = 0x04000009;
                                } else if (dialKey == 0x04000010) {
                                    cloudClockFaceItem.subStyle = 0x04000010;
                                } else if (dialKey == 0x04000011) {
                                    cloudClockFaceItem.subStyle = 0x04000011;
                                } else if (dialKey == 0x04000012) {
                                    cloudClockFaceItem.subStyle = 0x04000012;
                                } else if (dialKey == 0x04000013) {
                                    cloudClockFaceItem.subStyle = 0x04000013;
                                } else if (dialKey == 0x04000014) {
                                    cloudClockFaceItem.subStyle = 0x04000014;
                                } else if (dialKey == 0x04000015) {
                                    cloudClockFaceItem.subStyle = 0x04000015;
                                }
                                cloudClockFaces.add(cloudClockFaceItem);
                            }
                        }
                        // The cast holds because getDeviceView always returns
                        // ClockFaceConfig.instance2. Clear followed by addAll swaps the contents
                        // in place, so the list object returned by getCloudClockFaces stays the
                        // same.
                        ClockFaceConfig deviceView = (ClockFaceConfig) DeviceServiceFacade.getInstance().getDeviceView();
                        deviceView.faceList.clear();
                        deviceView.faceList.addAll(cloudClockFaces);
                    }
                }

            });

        }
        return instance;
    }

    @Override
    public void sendData(String module, final PairListener callback) {

        // The module argument is ignored, and this call goes to DeviceSettingsManager rather than
        // to DeviceManager, unlike setDeviceConfig.
        DeviceSettingsManager.getInstance().setDeviceConfig(callback);
    }

    @Override
    public void setScanListener(final DeviceScanListener l) {
        DeviceManager.getInstance().setScanListener(l);
    }

    @Override
    public void buildWallpaper(BuildWallpaperBean data, ResultCallback<String> callback) {
        DeviceManager.getInstance().buildWallpaper(data, callback);
    }

    @Override
    public void startConnAndBind(HbBleDevice device, IntResultCallback callBack) {
        DeviceManager.getInstance().startConnAndBind(device, callBack);
    }

    @Override
    public void switchToDevice(HbBleDevice device, IntResultCallback callBack) {
        DeviceManager.getInstance().switchToDevice(device, callBack);
    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice device, UpgradeListener listener) {
        DeviceManager.getInstance().upgradeFirmwareFile(device, listener);
    }

    @Override
    public void upgradeClockDial(ClockDialBean clockDialBean, UpgradeListener listener) {
        DeviceManager.getInstance().upgradeClockDial(clockDialBean, listener);
    }

    @Override
    public void setEngineMode(final EngineModeBean engineMode) {
        DeviceManager.getInstance().setEngineMode(engineMode);
    }

    /**
     * Reports the static clockDialUpdating flag that setEnabled writes; no connection or bind
     * state is queried.
     */
    @Override
    public boolean isBound() {
        // make sure the device manager exists before its state is read
        DeviceManager.getInstance();
        return DeviceManager.clockDialUpdating;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        DeviceManager.getInstance();
        // Writes the flag that isBound reads back.
        DeviceManager.clockDialUpdating = isEnabled;
    }

    @Override
    public void connectDevice(ConnectMode mode, IntResultCallback callBack) {
        DeviceManager.getInstance().connectDevice(mode, callBack);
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
    public void setPaused(boolean isPaused) {
        DeviceManager.getInstance().setPaused(isPaused);

    }

    @Override
    public void clearCache() {
        // Has the same effect as setPaused(true); nothing is removed here.
        DeviceManager.getInstance().setPaused(true);
    }

    @Override
    public void recycle() {
        DeviceManager.getInstance().recycle();
    }

    @Override
    public void resetState() {
        //释放静态实例
        DeviceManager.getInstance();
        // Both static references are nulled, so the next getInstance builds a new facade and
        // reruns the tag setup and the wallpaper load.
        DeviceManager.instance = null;
        instance = null;
    }

    @Override
    public void setConnectListener(IntResultCallback connectListener) {
        DeviceManager.getInstance().setConnectListener(connectListener);
    }


    @Override
    public void setDeviceConfig(PairListener callback) {
        DeviceManager.getInstance().setDeviceConfig(callback);
    }

    /**
     * Lazily creates the shared ClockFaceConfig in the static instance2 field and returns that
     * same object on every call. resetState does not clear it, so loaded cloud faces survive a
     * reset.
     */
    @Override
    public DialSettings getDeviceView() {
        if (ClockFaceConfig.instance2 == null) {
            ClockFaceConfig.instance2 = new ClockFaceConfig();
        }
        return ClockFaceConfig.instance2;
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
