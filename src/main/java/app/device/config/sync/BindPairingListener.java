/*
 * Answers pairing callbacks from LSBluetoothManager for the device held in
 * Iw1DeviceManager.currentDevice. onMessageUpdate replies to pairing commands through
 * pushPairSetting. A PairRequest with bond state 3 does not get a reply: it tears the binding down
 * once, guarded by the static syncPending flag. onStateChanged turns the result of a bind into the
 * next step: connect and sync, switch to automatic binding, or retry. Both callbacks do nothing
 * while the isUpgrading flag on app.device.config.Iw1DeviceManager is set.
 */
package app.device.config.sync;

import com.calrovia.plugin.ble.LSBluetoothManager;
import com.calrovia.plugin.ble.OnPairingListener;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDevicePairSetting;
import com.calrovia.plugin.ble.data.LSPairCommand;
import com.calrovia.plugin.ble.data.LSScanIntervalConfig;
import com.calrovia.plugin.ble.data.tracker.ATLoginInfo;
import com.calrovia.ble.bean.PairedConfirmInfo;
import com.calrovia.ble.bean.constant.PairedConfirmState;

import app.log.Logger;
import app.device.connect.ConnectPresenter;
import app.device.enums.ConnectSource;
import app.device.enums.PairingMode;
import app.util.AppUtils;
import app.common.util.LogUtils;

/**
 * 绑定配对监听
 */
public class BindPairingListener extends OnPairingListener {
    /**
     * Receives the teardown, auto-bind, connect-and-sync and retry calls that these callbacks
     * trigger.
     */
    public final Iw1DeviceManager bindController;

    public BindPairingListener(Iw1DeviceManager controller) {
        this.bindController = controller;
    }

    /**
     * Answers each pairing command from the device. Every command is dropped while an upgrade is
     * in progress, and a null setting is also ignored.
     */
    @Override
    public void onMessageUpdate(String s, LSDevicePairSetting lsDevicePairSetting) {
        LogUtils.log("IW1---" + "绑定onMessageUpdate---> " + s, lsDevicePairSetting == null ? "" : lsDevicePairSetting, false);
        //正在升级中，不处理
        if (app.device.config.Iw1DeviceManager.isUpgrading) {
            Logger.logError("设备正在升级中，不处理绑定数据变化!", true);
            return;
        }

        if (lsDevicePairSetting == null) {
            return;
        }
        // currentDevice is read without a null check from here on, so it must be set before
        // pairing callbacks arrive.
        LogUtils.log("IW1---" + "绑定onMessageUpdate---连接的设备为---> "
                + Iw1DeviceManager.currentDevice.getModeEnum(), Iw1DeviceManager.currentDevice, false);
        //随机码确认
        if (lsDevicePairSetting.getPairCmd() == LSPairCommand.RandomCodeConfirm) {
            //二维码模式才发送随机码
            if (Iw1DeviceManager.currentDevice.getModeEnum() == PairingMode.CODE_MODE) {
                LSDevicePairSetting setting = new LSDevicePairSetting();
                setting.setPairCmd(LSPairCommand.RandomCodeConfirm);
                setting.setObj(Iw1DeviceManager.currentDevice.code);
                // The push result is only logged and is not retried.
                boolean push = LSBluetoothManager.getInstance().pushPairSetting(s, setting);
                AppUtils.setBoolFlagPair("二维码绑定---状态---> ", push, false);
            }
        } else if (lsDevicePairSetting.getPairCmd() == LSPairCommand.PairConfirm) {
            PairedConfirmInfo confirmInfo = new PairedConfirmInfo(PairedConfirmState.Success);
            // The incoming setting object is reused: only its payload is replaced with a success
            // confirmation for user number 0, and it is sent back.
            confirmInfo.setUserNumber(0);
            lsDevicePairSetting.setObj(confirmInfo);
            LSBluetoothManager.getInstance().pushPairSetting(s, lsDevicePairSetting);
        } else if (lsDevicePairSetting.getPairCmd() == LSPairCommand.PairRequest) {
            // The cast assumes that a PairRequest always carries an ATLoginInfo payload.
            ATLoginInfo atLoginInfo = (ATLoginInfo) lsDevicePairSetting.getObj();
            if (atLoginInfo.getStateOfBond() == 3) {
                // syncPending lets the reset run only once; it is set here and is not cleared in
                // this class.
                if (Iw1DeviceManager.syncPending) {
                    Logger.logError("【提示】此设备已经绑定了，已经弹框提示用户重置，无需重复发送!", true);
                } else {
                    Logger.logError("【提示】此设备已经绑定了，需要弹框提示用户重置...", true);
                    Iw1DeviceManager.syncPending = true;
                    //移除绑定信息，并清空连接的配置项
                    bindController.stopCurrentOperation();
                    bindController.removeDevice(Iw1DeviceManager.currentDevice.deviceAddress);
                    bindController.forceResSet(ConnectSource.SOURCE_BIND);
                }
            } else {
                Logger.logInfo("绑定请求----------------", false);
                // Setting the payload to true accepts the pairing request.
                lsDevicePairSetting.setObj(true);
                LSBluetoothManager.getInstance().pushPairSetting(s, lsDevicePairSetting);
            }
        }
    }

    @Override
    public void onStateChanged(LSDeviceInfo info, int state) {
        Logger.logInfoWithTag("IW1---",
                "绑定onStateChanged---> " + state + "--- isNeedBind : "
                        + Iw1DeviceManager.needBind, false);
        //正在升级中，不处理
        if (app.device.config.Iw1DeviceManager.isUpgrading) {
            Logger.logError("设备正在升级中，不处理绑定变化!", true);
            return;
        }

        if (state == 0) {
            //绑定成功，把需要连接的设备信息存入，方便扫描到后可以连接的对象
            LSScanIntervalConfig intervalConfig = new LSScanIntervalConfig();
            // Registers the bound device as the pair target in the scan config, so a later scan
            // can connect to it.
            intervalConfig.setPairDevice(info);
            LSBluetoothManager.getInstance().setManagerConfig(intervalConfig);
            Iw1DeviceManager.isBound = true;
            bindController.connectAndSync();
        } else if (state == -1 || state == 4 || state == 15) {
            // States -1, 4 and 15 that arrive after the forced reset above set syncPending are
            // treated as self-caused and ignored.
            if (Iw1DeviceManager.syncPending) {
                Logger.logError("【提示】属于强制重置，用代码主动取消的，不用处理。", true);
                return;
            }
            ConnectPresenter.logMessage(state + "");
            //开启自动扫描
            bindController.setAutoBind(true);
        } else {
            ConnectPresenter.logMessage(state + "");
            // Any other state, for example 2, is logged and the connection is retried.
            bindController.retryConnect();
        }
    }
}
