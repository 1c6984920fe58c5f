/*
 * Handles every ICDeviceManager event and acts only on those that matter to a jump rope: Bluetooth
 * power, connection changes, device info, battery, live and history skip data, and firmware
 * upgrade progress; every other callback is only logged. Connection changes and device info are
 * ignored while DeviceJumpManager reports a firmware update in progress. Connection changes also
 * apply only to the address held by its connector. Finished skip records go to the shared
 * SkipDataSaver, battery and live skip data are posted on EventBus, and upgrade progress goes to
 * upgradeListener when one is set.
 */
package app.jump.device;

import cn.galvilio.icdevicemanager.ICDeviceManagerDelegate;
import cn.galvilio.icdevicemanager.model.data.ICCoordData;
import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData;
import cn.galvilio.icdevicemanager.model.data.ICRulerData;
import cn.galvilio.icdevicemanager.model.data.ICSkipData;
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.jump.JumpStartBean;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.BatteryComEvent;
import com.hb.devices.machine.cache.MachineCache;
import com.hb.devices.machine.conn.BaseMachineConnect;
import com.hb.devices.machine.jump.JumpStartEvent;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.device.galvilio.DeviceJumpManager;
import app.device.sync2.DeviceBindRepository;
import app.log.Logger;
import app.util.AppUtils;

public class JumpDeviceDelegate implements ICDeviceManagerDelegate {

    public static JumpDeviceDelegate instance;

    /**
     * Last level reported by onReceiveSkipBattery, held statically; onReceiveDeviceInfo re-posts
     * it, so a battery event follows device info only if a level above zero was already received.
     */
    public static int batteryLevel;
    /**
     * Null means upgrade progress is only logged and never forwarded.
     */
    public UpgradeListener upgradeListener;
    /**
     * One saver used both for history records and for stabilized live records.
     */
    public SkipDataSaver skipDataSaver = new SkipDataSaver();

    @Override
    public void onBleState(ICConstant.ICBleState iCBleState) {
        /// 蓝牙状态更新，处理相关的蓝牙状态
        Logger.logObject("JR02---onBleState--->", iCBleState, false);

        // Only powered-on and powered-off act; any other Bluetooth state is only logged.
        if (iCBleState == ICConstant.ICBleState.ICBleStatePoweredOn) {
            /// 蓝牙打开，重连已绑定的跳绳
            HbBleDevice bindJumpDevice = MachineCache.getBindJumpDevice();
            // Reconnects only when a bound device with a non-empty address is cached; with nothing
            // bound, Bluetooth turning on does nothing further.
            if (bindJumpDevice != null && StringUtils.isNotEmpty(bindJumpDevice.deviceAddress)) {
                DeviceJumpManager.getInstance().connectDevice(bindJumpDevice, false, false, null);
            }
        } else if (iCBleState == ICConstant.ICBleState.ICBleStatePoweredOff) {
            /// 蓝牙关闭，通知连接失败
            DeviceJumpManager.getInstance().getConnector().notifyConnectFail();
        }

    }

    @Override
    public void onDeviceConnectionChanged(ICDevice icDevice, ICConstant.ICDeviceConnectState icDeviceConnectState) {
        /// 设备连接状态更新
        Logger.logObject("JR02---onDeviceConnectionChanged--->" + icDeviceConnectState, icDevice, false);
        // While a firmware update runs, connection changes are dropped so they never reach the
        // connector's success or failure handling.
        if (DeviceJumpManager.getInstance().isUpdating) {
            Logger.logError("JR02---【提示】正在固件升级，不处理事件---", true);
            return;
        }
        HbBleDevice deviceInfo = DeviceJumpManager.getInstance().getConnector().deviceInfo;
        // Events for another address, or while the connector holds no device, are ignored; the
        // address match ignores case.
        if (deviceInfo != null && StringUtils.isNotEmpty(deviceInfo.deviceAddress) && deviceInfo.deviceAddress.equalsIgnoreCase(icDevice.macAddr)){
            // States other than connected and disconnected fall through with no action.
            if (icDeviceConnectState == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
                /// 已连接
                BaseMachineConnect connector = DeviceJumpManager.getInstance().getConnector();
                // Success is reported with the connector's own stored device and callBack, so
                // whoever started the connection through the connector is the one notified.
                connector.connSuc(connector.deviceInfo, connector.callBack);
            } else if (icDeviceConnectState == ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected) {
                /// 已断开
                DeviceJumpManager.getInstance().getConnector().notifyConnectFail();
            }
        }

    }

    @Override
    public void onInitFinish(boolean b) {
        //SDK初始化完成回调
        Logger.logObject("JR02---onInitFinish--->", b, false);
    }

    @Override
    public void onReceiveConfigWifiResult(ICDevice icDevice, ICConstant.ICConfigWifiState icConfigWifiState) {
        //配网结果回调
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveConfigWifiResult---icDeviceInfo--->").append(icDevice.macAddr).toString(), icConfigWifiState, false);
    }

    @Override
    public void onReceiveCoordData(ICDevice icDevice, ICCoordData icCoordData) {
        //坐标数据回调

        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveCoordData---icCoordData--->").append(icDevice.macAddr).toString(), icCoordData, false);
    }

    @Override
    public void onReceiveDebugData(ICDevice icDevice, int i, Object o) {
        //debug数据回调，sdk内部数据

        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveDebugData---icDeviceInfo--->").append(icDevice.macAddr).append("--->").append(i).toString(), o, false);
    }

    @Override
    public void onReceiveDeviceInfo(ICDevice icDevice, ICDeviceInfo icDeviceInfo) {
        //设备信息回调
        /// 处理设备信息的回调信息
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveDeviceInfo---icDeviceInfo--->").append(icDevice.macAddr).toString(), icDeviceInfo, false);
        // Nothing is saved or reported about the version while an update runs.
        if (DeviceJumpManager.getInstance().isUpdating) {
            Logger.logError("JR02---【提示】正在固件升级，不处理事件---", true);
            return;
        }
        // The parsed version is scaled by 100: a parsed value of 12 becomes 1200, stored on the
        // device as the string "1200" and passed to the repository both as the int and as that
        // string.
        int version = StringUtils.parseVersionInt(icDeviceInfo.firmwareVer) * 100;
        // The cached bound device is changed in place and saved back before being handed to the
        // repository.
        HbBleDevice hbBleDevice = MachineCache.getBindJumpDevice();
        hbBleDevice.version = AppUtils.concatIntString(version, "");
        hbBleDevice.deviceId = "1";
        MachineCache.saveBindJumpDevice(hbBleDevice);

        // The last known battery level is re-posted with this device's address; the initial 0
        // sends nothing.
        if (batteryLevel > 0) {
            BatteryComEvent event = new BatteryComEvent();
            event.mac = icDevice.macAddr;
            event.energe = batteryLevel;
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        }

        // Once the repository update answers, the connector checks for a firmware update whatever
        // outcome was reported.
        DeviceBindRepository.getInstance().updateDeviceInfo(
                hbBleDevice,
                icDevice.macAddr,
                version,
                AppUtils.concatIntString(version, ""),
                icDeviceInfo.hardwareVer, "1",
                new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        Boolean success = (Boolean) result;
                        DeviceJumpManager.getInstance().getConnector().checkUpdate();
                    }
                }
        );
    }

    @Override
    public void onReceiveHistorySkipData(ICDevice icDevice, ICSkipData icSkipData) {
        //历史跳绳数据回调
        /// 处理返回的跳绳历史数据
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveHistorySkipData---icSkipData--->").append(icDevice.macAddr).toString(), icSkipData, false);
        // History records share the saver's filter, which drops any record that is not stabilized
        // or has no skips or no elapsed time.
        skipDataSaver.saveSkipData(icDevice, icSkipData);
    }

    @Override
    public void onReceiveKitchenScaleData(ICDevice icDevice, ICKitchenScaleData icKitchenScaleData) {
        //厨房秤数据回调

        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveKitchenScaleData---icKitchenScaleData--->").append(icDevice.macAddr).toString(), icKitchenScaleData, false);
    }

    @Override
    public void onReceiveKitchenScaleUnitChanged(ICDevice icDevice, ICConstant.ICKitchenScaleUnit icKitchenScaleUnit) {
        //厨房秤单位修改回调

        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveKitchenScaleUnitChanged---icKitchenScaleUnit--->").append(icDevice.macAddr).toString(), icKitchenScaleUnit, false);
    }

    @Override
    public void onReceiveMeasureStepData(ICDevice icDevice, ICConstant.ICMeasureStep icMeasureStep, Object o) {
        //测量步骤回调
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveMeasureStepData---icMeasureStep--->").append(icDevice.macAddr).toString(), icMeasureStep, false);
    }

    @Override
    public void onReceiveRulerData(ICDevice icDevice, ICRulerData icRulerData) {
        //围尺数据回调
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveRulerData---icRulerData--->").append(icDevice.macAddr).toString(), icRulerData, false);
    }

    @Override
    public void onReceiveRulerHistoryData(ICDevice icDevice, ICRulerData icRulerData) {
        //围尺历史数据回调
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveRulerHistoryData---icRulerData--->").append(icDevice.macAddr).toString(), icRulerData, false);
    }

    @Override
    public void onReceiveRulerMeasureModeChanged(ICDevice icDevice, ICConstant.ICRulerMeasureMode icRulerMeasureMode) {
        //围尺测量模式修改回调
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveRulerMeasureModeChanged---icRulerMeasureMode--->").append(icDevice.macAddr).toString(), icRulerMeasureMode, false);
    }

    @Override
    public void onReceiveRulerUnitChanged(ICDevice icDevice, ICConstant.ICRulerUnit icRulerUnit) {
        //围尺单位修改回调
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveRulerUnitChanged---icRulerUnit--->").append(icDevice.macAddr).toString(), icRulerUnit, false);
    }

    @Override
    public void onReceiveSkipBattery(ICDevice icDevice, int i) {
        //跳绳电量回调
        /// 处理返回的电量数据
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveSkipBattery--->").append(icDevice.macAddr).toString(), i, false);
        // The level is stored statically before caching, so a later device-info event can re-post
        // it.
        batteryLevel = i;
        HbBleDevice jumpDevice = MachineCache.getBindJumpDevice();
        jumpDevice.energe = i;
        MachineCache.saveBindJumpDevice(jumpDevice);
        // A level of 0 is still saved to the cache but is not posted.
        if (i > 0) {
            BatteryComEvent event = new BatteryComEvent();
            event.mac = icDevice.macAddr;
            event.energe = i;
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onReceiveSkipData(ICDevice icDevice, ICSkipData icSkipData) {
        //跳绳数据信息回调（重要）
        /// 处理返回的实时跳绳信息数据
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveSkipData---icSkipData--->").append(icDevice.macAddr).toString(), icSkipData, false);
        // Frames with no skips or no elapsed time are dropped entirely: nothing is saved or
        // posted.
        if (icSkipData.skip_count > 0 && icSkipData.elapsed_time > 0) {
            JumpStartBean bean = new JumpStartBean();
            bean.target = icSkipData.setting;
            // Live events and saved trainings both map the SDK mode through skipModeCode, so they
            // carry the same sport type code.
            bean.sportType = CommonUtil.skipModeCode(icSkipData.mode);
            bean.mac = icDevice.macAddr;
            // The int casts truncate toward zero, so 12.9 calories becomes 12.
            bean.calories_burned = (int) icSkipData.calories_burned;
            bean.fat_burn_efficiency = (int) icSkipData.fat_burn_efficiency;
            bean.elapsed_time = icSkipData.elapsed_time;
            bean.skip_count = icSkipData.skip_count;
            // A frame still changing is posted with isStart true; a stabilized frame is posted
            // with isStart false.
            bean.isStart = !icSkipData.isStabilized;
            JumpStartEvent event = new JumpStartEvent(bean);
            // Saving comes before the update check, so a stabilized record is stored even during a
            // firmware update; only the event post is skipped.
            if (icSkipData.isStabilized) {
                skipDataSaver.saveSkipData(icDevice, icSkipData);
            }
            if (DeviceJumpManager.getInstance().isUpdating) {
                Logger.logError("JR02---【提示】正在固件升级，不处理弹框事件---", true);
                return;
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onReceiveUpgradePercent(ICDevice icDevice, ICConstant.ICUpgradeStatus icUpgradeStatus, int i) {
        //SDK升级进度回调
        /// 处理升级相关的数据
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveUpgradePercent--->").append(icDevice.macAddr).append("---progress: ").append(i).append("---stats: ").append(icUpgradeStatus.ordinal()).toString(), icUpgradeStatus, false);
        // While upgrading, progress above 100 is not forwarded; on success the listener gets 100
        // and then onSuccess.
        if (icUpgradeStatus == ICConstant.ICUpgradeStatus.ICUpgradeStatusUpgrading) {
            //升级中
            if (upgradeListener != null && i <= 100)
                upgradeListener.onProgress(i);
        } else if (icUpgradeStatus == ICConstant.ICUpgradeStatus.ICUpgradeStatusSuccess) {
            //升级成功
            if (upgradeListener != null) {
                upgradeListener.onProgress(100);
                upgradeListener.onSuccess();
            }
        } else {
            if (upgradeListener != null) {
                // The failure code is the enum ordinal, so reordering ICUpgradeStatus changes the
                // codes listeners receive.
                upgradeListener.onFailed(icUpgradeStatus.ordinal());
            }
        }
    }

    @Override
    public void onReceiveWeightCenterData(ICDevice icDevice, ICWeightCenterData icWeightCenterData) {
        //重心数据回调
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveWeightCenterData---icRulerData--->").append(icDevice.macAddr).toString(), icWeightCenterData, false);
    }

    @Override
    public void onReceiveWeightData(ICDevice icDevice, ICWeightData icWeightData) {
        //体重数据回调
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveWeightData---icWeightData--->").append(icDevice.macAddr).toString(), icWeightData, false);
    }

    @Override
    public void onReceiveWeightHistoryData(ICDevice icDevice, ICWeightHistoryData icWeightHistoryData) {
        //体重历史数据回调
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveWeightHistoryData---icWeightHistoryData--->").append(icDevice.macAddr).toString(), icWeightHistoryData, false);
    }

    @Override
    public void onReceiveWeightUnitChanged(ICDevice icDevice, ICConstant.ICWeightUnit icWeightUnit) {
        //体重单位回调
        Logger.logObject(AppUtils.newBuilderConcat("JR02---", "onReceiveWeightUnitChanged---icWeightUnit--->").append(icDevice.macAddr).toString(), icWeightUnit, false);
    }
}
