/*
 * Manages one band model through a lazily created DeviceHub that forwards most lifecycle,
 * connection, binding and upgrade calls to DeviceManager.getInstance(). Creating the hub also
 * initializes DeviceManager and sets its tag to EW4. It then starts a cloud wallpaper load whose
 * callback turns each file with a parseable key into a ClockFaceItem and refills the
 * DeviceConfigProvider's clockFaces list. getDeviceView lazily creates that DeviceConfigProvider
 * in a static field of its own class. resetState drops the hub and manager singletons, so the next
 * getInstance rebuilds both and reloads wallpapers.
 */
package device.manager;

import com.hb.devices.bo.EngineModeBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.downfile.UpgradeListener;

import app.device.bridge.DeviceManager;
import app.device.bridge.DeviceSettingsManager;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ui.DisplayUtils;
import app.device.BaseDeviceManager;
import app.settings.dial.DialSettings;
import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.device.enums.ConnectMode;
import app.wallpaper.WallpaperManager;

import java.util.LinkedList;
import java.util.List;

public class DeviceHub extends BaseDeviceManager {
    /**
     * Null until getInstance runs, and set back to null by resetState.
     */
    public static DeviceHub hubInstance;

    /**
     * Returns the shared DeviceHub instance, creating it on demand.</p><p>
     * 返回共享的DeviceHub实例，需要时创建.</p>
     */
    public static DeviceHub getInstance() {
        if (hubInstance == null) {
            // hubInstance is set before loadWallpapers, so DeviceHub.getInstance() inside the
            // callback returns this object instead of creating another, even if the callback runs
            // at once.
            hubInstance = new DeviceHub();
            // Creates the manager before its static tag is set.
            DeviceManager.getInstance();
            DeviceManager.tag = "EW4";
            // Loads the cloud dials of this device type into the dial settings.
            WallpaperManager.loadWallpapers("EW4", wallpapers -> {
                DeviceManager.logObject("云表盘数量---> ", wallpapers);
                List<ClockFaceItem> dials = new LinkedList<>();
                // When isNotEmptyList is false, the whole block is skipped, including the clear,
                // so dials from an earlier load stay in place.
                if (CommonUtil.isNotEmptyList(wallpapers)) {
                    for (int i = 0; i < wallpapers.size(); i++) {
                        WallpaperManager.WallpaperItem item = wallpapers.get(i);
                        // Items whose key parseHex turns into -1 are dropped. Each other item
                        // becomes a round 134x134 dial built with new ClockFaceItem(3,
                        // themeNumber), pointing at the absolute path of its file.
                        int themeNumber = DisplayUtils.parseHex(item.key);
                        if (themeNumber != -1) {
                            ClockFaceItem dialItem = new ClockFaceItem(3, themeNumber);
                            dialItem.width = 134;
                            dialItem.height = 134;
                            dialItem.isRound = true;
                            dialItem.filePath = item.file.getAbsolutePath();
                            // Each branch copies themeNumber into subStyle, so 67108870 gives
                            // subStyle 67108870. A value outside the fifteen listed, such as
                            // 67108875, matches no branch, and subStyle keeps its constructor
                            // value.
                            if (themeNumber == 67108865) {
                                dialItem.subStyle = 67108865;
                            } else if (themeNumber == 67108866) {
                                dialItem.subStyle = 67108866;
                            } else if (themeNumber == 67108867) {
                                dialItem.subStyle = 67108867;
                            } else if (themeNumber == 67108868) {
                                dialItem.subStyle = 67108868;
                            } else if (themeNumber == 67108869) {
                                dialItem.subStyle = 67108869;
                            } else if (themeNumber == 67108870) {
                                dialItem.subStyle = 67108870;
                            } else if (themeNumber == 67108871) {
                                dialItem.subStyle = 67108871;
                            } else if (themeNumber == 67108872) {
                                dialItem.subStyle = 67108872;
                            } else if (themeNumber == 67108873) {
                                dialItem.subStyle = 67108873;
                            } else if (themeNumber == 67108880) {
                                dialItem.subStyle = 67108880;
                            } else if (themeNumber == 67108881) {
                                dialItem.subStyle = 67108881;
                            } else if (themeNumber == 67108882) {
                                dialItem.subStyle = 67108882;
                            } else if (themeNumber == 67108883) {
                                dialItem.subStyle = 67108883;
                            } else if (themeNumber == 67108884) {
                                dialItem.subStyle = 67108884;
                            } else if (themeNumber == 67108885) {
                                dialItem.subStyle = 67108885;
                            }
                            // Added whether or not a branch matched.
                            dials.add(dialItem);
                        }
                    }
                    // The cast holds because getDeviceView() only returns a
                    // DeviceConfigProvider. The list is cleared and refilled in place, so anyone
                    // holding the list from getCloudClockFaces() sees the new dials.
                    DeviceConfigProvider config = (DeviceConfigProvider) DeviceHub.getInstance().getDeviceView();
                    config.clockFaces.clear();
                    config.clockFaces.addAll(dials);
                }
            });
        }
        return hubInstance;
    }

    @Override
    public void setDeviceConfig(PairListener pairListener) {
        DeviceManager.getInstance().setDeviceConfig(pairListener);
    }

    @Override
    public DialSettings getDeviceView() {
        // The config lives in DeviceConfigProvider's static field rather than on the hub, so
        // resetState does not discard it. The object returned is always that one
        // DeviceConfigProvider.
        if (DeviceConfigProvider.configInstance == null) {
            DeviceConfigProvider.configInstance = new DeviceConfigProvider();
        }
        return DeviceConfigProvider.configInstance;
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
        // Same effect as setPaused(true); nothing else is cleared here.
        DeviceManager.getInstance().setPaused(true);
    }

    @Override
    public void recycle() {
        DeviceManager.getInstance().recycle();
    }

    @Override
    public void resetState() {
        DeviceManager.getInstance();
        // Drops both singletons, so the next getInstance builds fresh ones, sets the tag again and
        // starts another wallpaper load. configInstance and its cloud dial list survive until that
        // load refills them.
        DeviceManager.instance = null;
        hubInstance = null;
    }

    @Override
    public void startConnAndBind(HbBleDevice device, IntResultCallback callback) {
        DeviceManager.getInstance().startConnAndBind(device, callback);
    }

    @Override
    public void switchToDevice(HbBleDevice device, IntResultCallback callback) {
        DeviceManager.getInstance().switchToDevice(device, callback);
    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice hbBleDevice, UpgradeListener upgradeListener) {
        DeviceManager.getInstance().upgradeFirmwareFile(hbBleDevice, upgradeListener);
    }

    @Override
    public boolean isBound() {
        DeviceManager.getInstance();
        // Returns the static clockDialUpdating flag that setEnabled writes. The flag lives on
        // DeviceManager as a static field, so resetState does not clear it.
        return DeviceManager.clockDialUpdating;
    }

    @Override
    public void setEnabled(boolean isUpdating) {
        DeviceManager.getInstance();
        DeviceManager.clockDialUpdating = isUpdating;
    }

    @Override
    public void setScanListener(DeviceScanListener deviceScanListener) {
        DeviceManager.getInstance().setScanListener(deviceScanListener);
    }

    @Override
    public void setPaused(boolean isDestroy) {
        DeviceManager.getInstance().setPaused(isDestroy);
    }

    @Override
    public void setConnectListener(IntResultCallback connectListener) {
        DeviceManager.getInstance().setConnectListener(connectListener);
    }

    @Override
    public void sendData(String func, PairListener pairListener) {
        // Routes to DeviceSettingsManager, not to DeviceManager as the other overrides here do.
        DeviceSettingsManager.getInstance().setDeviceConfig(pairListener);
    }

    @Override
    public void connectDevice(ConnectMode mode, IntResultCallback callback) {
        DeviceManager.getInstance().connectDevice(mode, callback);
    }

    @Override
    public void setEngineMode(EngineModeBean engineModeBean) {
        // Forwards the bean unchanged to DeviceManager.
        DeviceManager.getInstance().setEngineMode(engineModeBean);//工程模式
    }

    @Override
    public void upgradeClockDial(ClockDialBean clockDialBean, UpgradeListener upgradeListener) {
        DeviceManager.getInstance().upgradeClockDial(clockDialBean, upgradeListener);
    }

    @Override
    public void buildWallpaper(BuildWallpaperBean bean, ResultCallback<String> callback) {
        DeviceManager.getInstance().buildWallpaper(bean, callback);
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
