/*
 * Drives a timed, retried connection to one device and reports each status through
 * MultipleConnObserve: conning sends 7001, connSuc 7000 and connFail 7002. startConnectAction
 * counts an attempt, notifies 7001, asks ICDeviceManager to add the device and arms
 * connectRunnable. After CONNECT_TIME_OUT that runnable calls startConnectAction again, unless
 * deviceInfo.connStatus has reached 7000. The retry path casts this object to JumpMachineConnect,
 * so it works only in that subclass. connectCount and isUpdateChecked are static and shared by all
 * instances. initParam resets the counter; without it a new run that starts at the limit fails at
 * once.
 */
package com.hb.devices.machine.conn;

import android.os.Handler;

import cn.galvilio.icdevicemanager.ICDeviceManager;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.event.VersionEvent;
import com.hb.devices.machine.cache.MachineCache;
import com.hb.devices.machine.jump.JumpShowGuidViewEvent;

import app.device.sync2.DeviceBindRepository;
import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.IntResultCallback;
import app.callback.ResultCallback;
import app.jump.device.JumpMachineConnect;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMachineConnect {

    public static final String TAG = "器械---";

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this object must be
     * created on a thread that has one, and every timeout runs on that thread.
     */
    public Handler handler = new Handler();

    public HbBleDevice deviceInfo;

    /**
     * Worked example, starting from 0 with MAX_CONNECT_COUNT 2: the first call attempts with count
     * 1, the first timeout attempts with count 2, and the second timeout finds 2 >= 2 and calls
     * connFail.
     */
    public static int connectCount = 0;
    public static int MAX_CONNECT_COUNT = 2;
    /**
     * Receives every status of the current run and is set to null once retries are exhausted, so a
     * new run needs it assigned again.
     */
    public IntResultCallback callBack;
    /**
     * connSuc reads this and isSwitch to decide whether the device becomes the selected one;
     * checkUpdate clears isFirstBind.
     */
    public boolean isFirstBind;
    public boolean isSwitch;

    /**
     * Milliseconds each attempt may take before connectRunnable triggers the next attempt.
     */
    public static int CONNECT_TIME_OUT = 15 * 1000;
    public Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            // No device, or status already 7000, means nothing is left to retry.
            if (deviceInfo == null ||
                    deviceInfo.connStatus == 7000) {
                return;
            }
            Logger.logInfo(new StringBuilder(TAG + "设备----连接超时了------> ")
                    .append(CONNECT_TIME_OUT)
                    .toString(), true);
            if (deviceInfo.connStatus == 7000) {
                //如果已经连接成功了，则停止
                Logger.logObject(TAG + "超时后，但已经连接成功了，不用重试了===>", deviceInfo, false);
            } else {
                startConnectAction();
            }
        }
    };

    public abstract void connectSdk();

    /** Reports the current connection attempt as failed. */
    public abstract void notifyConnectFail();

    public void startConnectAction() {
        // Drops any pending timeout so that at most one connectRunnable is ever queued on this
        // handler.
        handler.removeCallbacks(connectRunnable);
        if (connectCount >= MAX_CONNECT_COUNT) {
            if (deviceInfo.connStatus == 7000) {
                Logger.logObject(TAG + "重试完成，但已经连接成功了，不用提示了--->", deviceInfo, false);
                // Clears every pending runnable and message on this handler, not only the timeout.
                handler.removeCallbacksAndMessages(null);
            } else {
                //MAX_CONNECT_COUNT 次数重连完了，但是仍然连接不上，则标记失败
                Logger.logInfo(new StringBuilder(TAG + "连接【重试 ")
                        .append(connectCount)
                        .append(" 完成】，连接失败，重试全部完成---")
                        .toString(), true);
                connFail(deviceInfo, callBack);
            }
            // Later results no longer reach the caller of the finished run.
            callBack = null;
        } else {
            connectCount = connectCount + 1;
            Logger.logInfo(new StringBuilder("器械---" + "正在【连接】，当前重连次数为：")
                    .append(connectCount)
                    .toString(), false);
            if (deviceInfo.connStatus == 7000) {
                //如果已经连接成功了，则停止
                Logger.logObject("器械---重试一次，但已经连接成功了，不用重试了===>", deviceInfo, false);
                handler.removeCallbacksAndMessages(null);
            } else {
                // conning returns without calling back when the device has no address; in that
                // case the device is not added and no timeout is armed, so the run simply stops.
                conning(deviceInfo, new IntResultCallback() {
                    @Override
                    public void onResult(int object) {
                        if (callBack != null) {
                            callBack.onResult(object);
                        }
                        //作具体连接
                        JumpMachineConnect machineConnect = (JumpMachineConnect) BaseMachineConnect.this;
                        ICDeviceManager.shared().addDevice(CommonUtil.toIcDevice(machineConnect.deviceInfo),
                                machineConnect.addDeviceCallback);
                        // The timeout starts only after the add request is issued; connSuc or
                        // connFail removes it.
                        handler.postDelayed(connectRunnable, CONNECT_TIME_OUT);
                    }
                });

            }
        }
    }

    /**
     * notifyCallBackForDevice writes 7001 onto the passed device as well, so deviceInfo.connStatus
     * becomes 7001 when startConnectAction calls this.
     */
    public void conning(HbBleDevice hbBleDevice, final IntResultCallback callBack) {
        if (hbBleDevice == null || StringUtils.isEmpty(hbBleDevice.deviceAddress)) {
            return;
        }
        MultipleConnObserve.getInstance().notifyCallBackForDevice(
                hbBleDevice,
                7001,
                new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean object) {
                        if (callBack != null) {
                            // Runs only after the database update has finished and every listener
                            // has run on the main thread.
                            callBack.onResult(7001);
                        }
                        Logger.logObject("器械---连接中--->", hbBleDevice, false);
                    }
                });
    }

    public void connFail(HbBleDevice hbBleDevice, final IntResultCallback callBack) {
        // The timeout is cancelled before validation, so even an invalid device stops further
        // retries.
        handler.removeCallbacks(connectRunnable);
        if (hbBleDevice == null || StringUtils.isEmpty(hbBleDevice.deviceAddress)) {
            return;
        }
        if (deviceInfo != null) {
            deviceInfo.connStatus = 7002;
        }
        MultipleConnObserve.getInstance().notifyCallBackForDevice(
                hbBleDevice,
                7002,
                new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean object) {
                        if (callBack != null) {
                            callBack.onResult(7002);
                        }
                        Logger.logObject("器械---" + "连接失败---> ", hbBleDevice, false);
                    }
                });
    }

    public void connSuc(HbBleDevice hbBleDevice, final IntResultCallback callBack) {
        // Cancelling first keeps a late timeout from starting another attempt after success.
        handler.removeCallbacks(connectRunnable);
        if (hbBleDevice == null || StringUtils.isEmpty(hbBleDevice.deviceAddress)) {
            return;
        }
        if (deviceInfo != null) {
            deviceInfo.connStatus = 7000;
        }
        hbBleDevice.connStatus = 7000;

        //连接成功后保存连接成功的设备
        MachineCache.saveIsJumpBind(true);
        MachineCache.saveBindJumpDevice(hbBleDevice);
        //首次绑定或切换设备时将此设备设为当前设备
        if (isFirstBind || isSwitch) {
            DeviceCache.setDeviceFragmentSelectInfo(hbBleDevice);
            if (isFirstBind) {
                // The user's device record of the rope, which its status, firmware, upload and
                // training saves look up.
                com.hb.devices.po.DeviceInfoEntry entry = new com.hb.devices.po.DeviceInfoEntry();
                entry.isCurrentBind = 1;
                entry.date = String.valueOf(System.currentTimeMillis());
                entry.status = 7000;
                entry.uId = DeviceCache.getUserId();
                entry.d_mac = hbBleDevice.deviceAddress;
                entry.d_name = hbBleDevice.deviceName;
                entry.d_type = hbBleDevice.deviceType;
                // The id is stored both parsed as a number and as the raw string.
                entry.deviceId = StringUtils.parseNumber(hbBleDevice.deviceId);
                entry.deviceIdComm = hbBleDevice.deviceId;
                DeviceBindRepository.getInstance().insertBoundDevice(entry, null);
                // The guide shows at most once: the flag is saved as true inside the action, so
                // later first binds skip this.
                if (!MachineCache.isShowGuidView()) {
                    DeviceHelper.runAction(3,
                            new Action() {
                                @Override
                                public void doAction(ThreadAction threadTask) {
                                    //通知显示引导界面
                                    EventBus.getDefault().post(new JumpShowGuidViewEvent());
                                    MachineCache.saveIsShowGuidView(true);
                                }
                            }
                    );
                }

            }
        }

        MultipleConnObserve.getInstance().notifyCallBackForDevice(
                hbBleDevice,
                7000,
                new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean object) {
                        if (callBack != null) {
                            callBack.onResult(7000);
                        }
                        Logger.logObject(new StringBuilder("器械---" + "连接成功--->")
                                .append(" isFirstBind ：").append(isFirstBind)
                                .append("--isSwitch : ").append(isSwitch).toString(), hbBleDevice, false);
                    }
                });
    }

    public void deleteConnInfo(HbBleDevice hbBleDevice, ResultCallback<Boolean> resultCallBack) {
        if (hbBleDevice == null || StringUtils.isEmpty(hbBleDevice.deviceAddress)) {
            return;
        }
        //清除直跳相关状态
        MachineCache.onBindAction();
        DeviceBindRepository.getInstance().deleteLocalDevice(DeviceCache.getUserId(), hbBleDevice.deviceAddress, resultCallBack);
    }

    public void checkUpdate() {
        // Posts when this is a first bind, or when no check has run yet in this process, since the
        // flag is static.
        if (isFirstBind || !isUpdateChecked) {
            //首次绑定或尚未检查过时，通知检查版本更新
            DeviceHelper.runAction(3,
                    new Action() {
                        @Override
                        public void doAction(ThreadAction threadTask) {
                            EventBus.getDefault().post(new VersionEvent());
                            // The flags change only when the action runs, so a second call before
                            // that posts VersionEvent again.
                            isFirstBind = false;
                            isUpdateChecked = true;
                        }
                    });
        }
    }

    public void initParam() {
        connectCount = 0;
    }

    public static boolean isUpdateChecked = false;

    /**
     * removeCallbacksAndMessages(null) already covers connectRunnable; neither connectCount nor
     * connStatus is reset here.
     */
    public void cancelConnect() {
        handler.removeCallbacks(connectRunnable);
        handler.removeCallbacksAndMessages(null);
    }
}
