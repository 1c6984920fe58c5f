package app.device.galvilio;

import cn.galvilio.icdevicemanager.ICDeviceManager;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.DeviceUseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.machine.cache.MachineCache;
import com.hb.devices.machine.conn.BaseMachineConnect;
import com.hb.devices.machine.jump.BaseJumpManagement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.device.sync2.DeviceBindRepository;
import app.jump.device.DisconnectAllCallback;
import app.jump.device.DisconnectCallback;
import app.jump.device.Jr02ScanDelegate;
import app.jump.device.JumpDeviceDelegate;
import app.jump.device.JumpMachineConnect;
import app.jump.device.ScanStopTask;
import app.jump.device.UnbindCallback;
import app.log.Logger;
import app.settings.dial.DialSettings;
import ext.kit.upgrade.local.LocalUpgradeFiles;

/**
 * Management of the JR02 jump rope through the ICDeviceManager SDK. Creating it starts the SDK
 * with JumpDeviceDelegate, which reconnects the bound rope once Bluetooth is on.
 */
public class DeviceJumpManager extends BaseJumpManagement {
    public static final long SCAN_TIME = 10 * 1000;

    public static DeviceJumpManager instance;

    public JumpMachineConnect connector;
    public Jr02ScanDelegate scanDelegate;

    public static synchronized DeviceJumpManager getInstance() {
        if (instance == null) {
            instance = new DeviceJumpManager();
            instance.initSdkDefault("");
        }
        return instance;
    }

    public BaseMachineConnect getConnector() {
        if (connector == null) {
            connector = new JumpMachineConnect();
        }
        return connector;
    }

    @Override
    public void initSdkDefault(String appKey) {
        if (JumpDeviceDelegate.instance == null) {
            JumpDeviceDelegate.instance = new JumpDeviceDelegate();
        }
        ICDeviceManager.shared().setDelegate(JumpDeviceDelegate.instance);
        ICDeviceManager.shared().initMgr(CommonUtil.application);
    }

    /**
     * Starts a connection sequence (BaseMachineConnect's attempts and timeouts) for the device.
     */
    public void connectDevice(HbBleDevice hbBleDevice, boolean isFirstBind, boolean isSwitch, IntResultCallback callback) {
        if (hbBleDevice == null || StringUtils.isEmpty(hbBleDevice.deviceAddress)) {
            return;
        }
        device = hbBleDevice;
        BaseMachineConnect connect = getConnector();
        connect.cancelConnect();
        connect.deviceInfo = hbBleDevice;
        connect.isFirstBind = isFirstBind;
        connect.isSwitch = isSwitch;
        connect.callBack = callback;
        connect.initParam();
        connect.startConnectAction();
    }

    @Override
    public void startScan(String sdkKey, DeviceScanListener resultCallback) {
        stopScan(sdkKey);
        scanDelegate = new Jr02ScanDelegate();
        scanDelegate.listener = resultCallback;
        if (resultCallback != null) {
            resultCallback.onScanStart();
        }
        ICDeviceManager.shared().scanDevice(scanDelegate);
        scanDelegate.handler.postDelayed(new ScanStopTask(scanDelegate, resultCallback), SCAN_TIME);
    }

    @Override
    public void stopScan(String sdkKey) {
        if (scanDelegate != null) {
            scanDelegate.handler.removeCallbacksAndMessages(null);
            scanDelegate.listener = null;
            scanDelegate = null;
        }
        ICDeviceManager.shared().stopScan();
    }

    @Override
    public void startConnAndBind(HbBleDevice hbBleDevice, IntResultCallback resultCallback) {
        connectDevice(hbBleDevice, true, false, resultCallback);
    }

    @Override
    public void autoConnect(HbBleDevice hbBleDevice, IntResultCallback resultCallback) {
        connectDevice(hbBleDevice, false, false, resultCallback);
    }

    /**
     * Every other stored rope of the user is removed from the SDK first.
     */
    @Override
    public void switchToDevice(HbBleDevice hbBleDevice, IntResultCallback resultCallback) {
        JumpMachineConnect connect = (JumpMachineConnect) getConnector();
        DeviceBindRepository.getInstance().getJumpDeviceList(DeviceCache.getUserId(),
                new DisconnectAllCallback(connect, hbBleDevice, new DisconnectCallback(connect, hbBleDevice)));
        connectDevice(hbBleDevice, false, true, resultCallback);
    }

    @Override
    public void disConnect(HbBleDevice hbBleDevice, IntResultCallback resultCallback) {
        JumpMachineConnect connect = (JumpMachineConnect) getConnector();
        connect.cancelConnect();
        ICDeviceManager.shared().removeDevices(toList(hbBleDevice), new DisconnectCallback(connect, hbBleDevice));
        if (resultCallback != null) {
            resultCallback.onResult(7002);
        }
    }

    @Override
    public void unBind(HbBleDevice hbBleDevice, PairListener resultCallback) {
        JumpMachineConnect connect = (JumpMachineConnect) getConnector();
        connect.cancelConnect();
        ICDeviceManager.shared().removeDevices(toList(hbBleDevice), new UnbindCallback(connect, resultCallback));
        connect.deleteConnInfo(hbBleDevice, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                Logger.logObject("JR02---解绑后删除本地设备--->", result, false);
            }
        });
    }

    /** The rope keeps no user profile, so there is nothing to send. */
    @Override
    public void setUserInfo(HbBleDevice hbBleDevice, DeviceUseInfo deviceUserInfo, PairListener resultCallback) {
        if (resultCallback != null) {
            resultCallback.accept(1, "");
        }
    }

    /** A rope has no watch functions. */
    @Override
    public DialSettings getWatchFunctions(HbBleDevice hbBleDevice) {
        return null;
    }

    /** The rope writes no log of its own. */
    @Override
    public String getLogPath(HbBleDevice hbBleDevice) {
        return null;
    }

    /** Info of the bound rope as last stored. */
    @Override
    public DeviceBaseInfo getDeviceBaseInfo(HbBleDevice hbBleDevice) {
        HbBleDevice bound = MachineCache.getBindJumpDevice();
        DeviceBaseInfo info = new DeviceBaseInfo();
        info.d_mac = bound.deviceAddress;
        info.d_name = bound.deviceName;
        info.d_type = bound.deviceType;
        info.deviceType = bound.deviceType;
        info.deviceId = bound.deviceId;
        info.firmwareVersion = bound.version;
        info.energe = bound.energe;
        info.iconId = bound.iconId;
        return info;
    }

    @Override
    public void upgradeFirmwareFile(HbBleDevice hbBleDevice, UpgradeListener updateListener) {
        String filePath = LocalUpgradeFiles.getLocalFirmware(hbBleDevice.deviceType);
        if (StringUtils.isEmpty(filePath)) {
            if (updateListener != null) {
                updateListener.onFileError();
            }
            return;
        }
        isUpdating = true;
        JumpDeviceDelegate.instance.upgradeListener = new UpgradeListener() {
            @Override
            public void onStart() {
                if (updateListener != null) {
                    updateListener.onStart();
                }
            }

            @Override
            public void onProgress(int progress) {
                if (updateListener != null) {
                    updateListener.onProgress(progress);
                }
            }

            @Override
            public void onSuccess() {
                isUpdating = false;
                if (updateListener != null) {
                    updateListener.onSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                isUpdating = false;
                if (updateListener != null) {
                    updateListener.onFailed(code);
                }
            }

            @Override
            public void onFileError() {
                isUpdating = false;
                if (updateListener != null) {
                    updateListener.onFileError();
                }
            }

            @Override
            public void onCanceled() {
                isUpdating = false;
                if (updateListener != null) {
                    updateListener.onCanceled();
                }
            }
        };
        if (updateListener != null) {
            updateListener.onStart();
        }
        ICDeviceManager.shared().upgradeDevice(CommonUtil.toIcDevice(hbBleDevice), filePath);
    }

    @Override
    public void onDestroy() {
        stopScan("");
        if (connector != null) {
            connector.cancelConnect();
        }
    }

    /**
     * sportsMode is the app's skip type: 3000 free, 3001 count (target in jumps), 3002 time
     * (target in seconds). The callback gets whether the rope took the command.
     */
    @Override
    public void startSkip(HbBleDevice hbBleDevice, int sportsMode, int targetValue, ResultCallback<Boolean> callback) {
        ICConstant.ICSkipMode mode = sportsMode == 3001 ? ICConstant.ICSkipMode.ICSkipModeCount
                : sportsMode == 3002 ? ICConstant.ICSkipMode.ICSkipModeTiming : ICConstant.ICSkipMode.ICSkipModeFreedom;
        ICDeviceManager.shared().setSkipMode(CommonUtil.toIcDevice(hbBleDevice), mode, targetValue, code -> {
            if (callback != null) {
                callback.onResult(code == ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
            }
        });
    }

    @Override
    public void stopSkip(HbBleDevice hbBleDevice, ResultCallback<Boolean> callback) {
        ICDeviceManager.shared().stopSkip(CommonUtil.toIcDevice(hbBleDevice), code -> {
            if (callback != null) {
                callback.onResult(code == ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess);
            }
        });
    }

    public static List<ICDevice> toList(HbBleDevice hbBleDevice) {
        return new ArrayList<>(Collections.singletonList(CommonUtil.toIcDevice(hbBleDevice)));
    }
}
