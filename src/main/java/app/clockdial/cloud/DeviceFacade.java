/*
 * Static entry points for device scanning, binding and unbinding, auto-connection and firmware
 * file cleanup. Types recognized by SelroVikType.isWoLaiJump are routed to JumpManager. Most other
 * types go through the DeviceManager singleton and the DeviceCache and ConnectCache stores. The
 * static scanning flag and scanCallback are shared state between scanDevices and autoConnect. Once
 * a non-jump scan starts, autoConnect declines to connect, and scan results go to whichever
 * callback the latest scanDevices call stored.
 */
package app.clockdial.cloud;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.DeviceScanListener;
import app.callback.IntReporter;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.device.BaseDeviceManager;
import app.device.api.DeviceManagerApi;
import app.device.enums.ConnectMode;
import app.device.observer.ConnectStateManager;
import app.device.sync2.DeviceBindRepository;
import app.device.sync2.FetchDeviceListAction;
import app.device2.DeviceManager;
import app.device2.DisconnectAllCallback;
import app.device2.JumpManager;
import app.log.Logger;
import app.util.AppUtils;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.machine.cache.MachineCache;
import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.file.FileUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 统一设备相关管理类
 */
public class DeviceFacade {

    public static IntResultCallback connectListener;


    /**
     * Set true when a non-jump scan starts; autoConnect returns early while it is true.
     */
    public static boolean scanning = false;
    /**
     * The scan listener reads this field each time results arrive, so a later scanDevices call
     * redirects an already registered listener's results to the new callback.
     */
    public static ResultCallback<List<HbBleDevice>> scanCallback;

    /**
     * 添加连接监听
     */
    public static void addConnectListener(IntReporter intReporter) {
        ConnectStateManager.getInstance().addConnectListener(intReporter);

    }

    /**
     * 删除该设备类型的固件文件
     *
     * @param deviceType deviceType
     */
    public static void deleteFirmware(String deviceType) {
        // The key is "Firmware_" plus the type with spaces removed, e.g. "ID 206" gives
        // "Firmware_ID206".
        String storageKey = AppUtils.newBuilderString("Firmware_").append(deviceType.replace(" ", "")).toString();
        // Only the file name passed to firmwarePath varies by type: an lsf name for isIW1Device, a
        // fixed .bin name for isLs212, and the zip name otherwise.
        if (SelroVikType.isIDooDevice(deviceType)) {
            FileUtil.deleteFile(storageKey, app.firmware.Logger.firmwarePath("firmware.zip"));
        } else if (SelroVikType.isIW1Device(deviceType)) {
            FileUtil.deleteFile(storageKey, app.firmware.Logger.firmwarePath("firmware.lsf"));
        } else if (app.firmware.Logger.isLs212(deviceType)) {
            FileUtil.deleteFile(storageKey, app.firmware.Logger.firmwarePath("LS212-B_20201103.bin"));
        } else if (SelroVikType.isWoLaiJump(deviceType)) {
            FileUtil.deleteFile(storageKey, app.firmware.Logger.firmwarePath("firmware.zip"));
        } else {
            FileUtil.deleteFile(storageKey, app.firmware.Logger.firmwarePath("firmware.zip"));
        }
    }

    /**
     * @return 获取绑定时间 或者 初始化绑定时间
     */
    public static long getOrInitBindTime() {
        long time = DeviceCache.getBindDeviceTime();
        // A stored value of zero or less counts as unset; the first call saves the current time,
        // so later calls return that same value.
        if (time <= 0) {
            long now = System.currentTimeMillis();
            DeviceCache.saveBindDeviceTime(now);
            time = now;
        }
        return time;
    }

    /**
     * @param deviceType deviceType
     */
    public static void scanDevices(String deviceType, final ResultCallback<List<HbBleDevice>> callback) {
        // Jump types scan through their own JumpManager and pass each found list straight to the
        // callback, with no shared scanning state and no bound-device filtering.
        if (SelroVikType.isWoLaiJump(deviceType)) {
            JumpManager.getInstance().getJumpManagerByName(deviceType).startScan(deviceType, new DeviceScanListener() {
                @Override
                public void onScanStart() {

                }

                @Override
                public void onDevicesFound(List<HbBleDevice> devices) {
                    if (callback != null) {
                        callback.onResult(devices);
                    }
                }

                @Override
                public void onDevicesUpdated(List<HbBleDevice> devices) {

                }
            });
        } else {
            // Non-jump scans record global state so autoConnect can tell a scan is in progress.
            scanning = true;
            scanCallback = callback;
            DeviceManager.getInstance().setScanListener(new DeviceScanListener() {
                @Override
                public void onScanStart() {

                }

                @Override
                public void onDevicesFound(List<HbBleDevice> deviceList) {
                    // The bound device is dropped so only other candidates are offered; the MAC
                    // comparison ignores case.
                    if (DeviceCache.isBinded()) {
                        String mac = DeviceCache.getBindMac();
                        if (!StringUtils.isEmpty(mac) && CommonUtil.isNotEmptyList(deviceList)) {
                            // Removal goes through the iterator, which changes the scanner's list
                            // in place without the ConcurrentModificationException that removing
                            // inside a for-each would throw.
                            for (Iterator<HbBleDevice> iterator = deviceList.iterator(); iterator.hasNext(); ) {
                                HbBleDevice devicesBeans = iterator.next();
                                if (devicesBeans.getDeviceAddress().equalsIgnoreCase(mac)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // A non-empty type keeps devices whose type starts with it, e.g. "W1" keeps
                    // "W1 Pro" and drops "X2"; an empty type passes the whole list.
                    if (StringUtils.isNotEmpty(deviceType)) {
                        String type = deviceType;
                        List<HbBleDevice> filtered = new ArrayList<>();
                        for (HbBleDevice device : deviceList) {
                            if (device.getDeviceType().startsWith(type)) {
                                filtered.add(device);
                            }
                        }
                        if (scanCallback != null) {
                            scanCallback.onResult(filtered);
                        }
                    } else {
                        if (scanCallback != null) {
                            scanCallback.onResult(deviceList);
                        }
                    }

                }

                @Override
                public void onDevicesUpdated(List<HbBleDevice> list) {

                }
            });
        }
    }

    /**
     * 取消扫描
     */
    public static void stopScan() {
        // Stopping is done by pausing the manager; autoConnect lifts the pause with
        // setPaused(false) when no device is bound.
        DeviceManager.getInstance().setPaused(true);

    }

    /** A firmware upgrade of the bound device is running (the dial market waits for it). */
    public static boolean isUpgrading() {
        return lib.device.core.bind.ActivityRecordManager.isUpgrading();
    }

    public static void setUpgrading(boolean upgrading) {
        lib.device.core.bind.ActivityRecordManager.setUpgrading(upgrading);
    }

    public static boolean isConnectionActive() {
        return DeviceManager.getInstance().isBound();
    }

    /**
     * 移除连接监听
     */
    public static void removeConnectListener(IntReporter intReporter) {
        ConnectStateManager.getInstance().removeConnectListener(intReporter);

    }


    /**
     * 停止扫描并查询当前用户的绑定设备
     */
    public static void unbindAll() {

        DeviceCache.getBindDevice();
        // The scan is paused first; then the device list is fetched with the user ID as the query
        // value, and DisconnectAllCallback receives the result together with the JumpManager.
        stopScan();
        JumpManager jumpManager = JumpManager.getInstance();
        fetchDeviceList(DeviceCache.getUserId(), new DisconnectAllCallback(jumpManager, null));

    }

    /**
     * 断开连接
     */
    public static void disconnect() {
        DeviceManager.getInstance().clearCache();

    }

    /**
     * 根据设备类型获取绑定设备
     *
     * @param deviceType deviceType
     * @return HbBleDevice
     */
    public static HbBleDevice getBindDeviceByType(String deviceType) {
        // This literal type returns a new empty HbBleDevice rather than a cached one.
        if ("GBF-2008-BF".equals(deviceType)) {
            return new HbBleDevice();
        }
        if (SelroVikType.isWoLaiJump(deviceType)) {
            return MachineCache.getBindJumpDevice();
        } else {
            return DeviceCache.getBindDevice();
        }
    }

    /**
     * 监听设备连接状态 断开自动重连
     */
    public static void autoConnect(ConnectMode connectMode, final IntResultCallback listener) {
        // A running scan takes priority, so no connection attempt is made while scanning is true.
        if (scanning) {
            Logger.logError("【提示】正在进行扫描，不去自动连接设备!", true);
            return;
        }
        boolean isLogin = DeviceCache.isLogin();
        Logger.logInfo("autoConnect 是否已经登录---> login: " + isLogin + ", isBind : " + ConnectCache.isBinded() + ", " + ConnectCache.isConnectFail(), false);
        if (isLogin) {
            if (ConnectCache.isBinded()) {
                // The two checks are independent: a failed state triggers a reconnect with the
                // given listener, and an already connected IDoo device gets queryFlag.
                if (ConnectCache.isConnectFail()) {
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    deviceManager.connectDevice(connectMode, listener);
                }
                if (ConnectCache.isConnected()) {
                    String name = DeviceCache.getBindDeviceType();
                    if (SelroVikType.isIDooDevice(name)) {
                        Logger.logInfo("【提示】IDoo设备，在已连接状态的同步前去设置时间", false);
                        DeviceManager.getInstance().queryFlag(null);
                    }
                }
            } else {
                // Without a bound device, the pause set by stopScan or applyDeviceSetting is
                // lifted.
                DeviceManager.getInstance().setPaused(false);
            }
        } else {
            Logger.logError("【提示】没有登录或者没有绑定设备----", true);

        }

    }

    /**
     * 解绑设备
     */
    public static void unbindDevice(HbBleDevice bleDevice, PairListener listener) {
        Logger.logObject("调用解绑设备---> ", bleDevice, false);
        // Jump types unbind through their JumpManager, and this method leaves their local settings
        // untouched.
        if (SelroVikType.isWoLaiJump(bleDevice.getDeviceType())) {
            JumpManager jumpManager = JumpManager.getInstance();
            jumpManager.getJumpManager(bleDevice).unBind(bleDevice, listener);
        } else {
            Logger.logInfo("调用解绑设备---", false);
            DeviceManager.getInstance();
            // The MAC comes from DeviceCache rather than from bleDevice.
            String mac = DeviceCache.getBindMac();
            DeviceManagerApi managerApi = DeviceManager.currentDevice;
            if (managerApi != null) {
                managerApi.unBind(mac, listener);
            }
            // Local notification, alarm, do-not-disturb, long-sit and find-phone settings are
            // cleared at once, without waiting for the listener and even when no current device
            // exists.
            DeviceSettingsFacade.clearUserData();
            DeviceSetCache.deleteAllAlarm();
            DeviceSetCache.deleteNotDisturb();
            DeviceSetCache.deleteLongSitNotice();
            DeviceSetCache.saveFinePhoneStatus(false);
        }
    }

    /**
     * 获取指定类型绑定设备
     */
    public static void fetchDeviceList(String deviceType, final ResultCallback<List<DeviceInfoEntry>> callback) {
        DeviceBindRepository repository = DeviceBindRepository.getInstance();
        // The fetch runs as a FetchDeviceListAction through DeviceHelper.runTask, keyed by the
        // repository class, and that action delivers results to the callback.
        DeviceHelper.runTask(DeviceBindRepository.class, new FetchDeviceListAction(repository, deviceType, callback));
    }

    /**
     * 切换自动连接功能
     *
     * @param isAuto isAuto
     */
    public static void setConnectEnabled(boolean isAuto) {
        DeviceManager.getInstance().setEnabled(isAuto);
        // Disabling also stops the current device's connection if one exists; enabling only sets
        // the flag.
        if (!isAuto) {
            DeviceManager.getInstance();
            BaseDeviceManager managerApi = DeviceManager.currentDevice;
            if (managerApi != null) {
                managerApi.stopConnection();
            }
        }

    }
}
