/*
 * Declares the device-management operations an app calls: engine setup, scanning, connecting,
 * binding and switching, disconnecting and unbinding, user info, queries for capabilities, logs
 * and device info, firmware upgrade, and teardown. Connection-type operations return nothing and
 * report through callbacks (IntResultCallback, PairListener, DeviceScanListener, UpgradeListener),
 * while the queries return their result directly. Every per-device operation takes the target
 * HbBleDevice, so one implementation can serve several devices.
 */
package com.hb.devices.machine;

import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.DeviceUseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.downfile.UpgradeListener;

import app.callback.DeviceScanListener;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.settings.dial.DialSettings;

public interface IMachineManagement {

    /**
     * 使用默认配置初始化机器通信引擎
     *
     * @param appKey App的appKey
     */
    void initSdkDefault(String appKey);

    /**
     * Results arrive through the listener rather than a return value; stopScan takes an sdkKey
     * too.
     */
    void startScan(String sdkKey, DeviceScanListener resultCallback);

    /*可用于扫描时停止扫描**/
    void stopScan(String sdkKey);

    /**
     * 连接并绑定设备
     *
     * @param hbBleDevice 设备
     */
    void startConnAndBind(HbBleDevice hbBleDevice, IntResultCallback resultCallback);

    /**
     * Has the same shape as startConnAndBind, a device plus an IntResultCallback for the int
     * status, unlike unBind and setUserInfo, which report through a PairListener.
     */
    void autoConnect(HbBleDevice hbBleDevice, IntResultCallback resultCallback);

    /**
     * 切换设备的时候再进入此方法<br/>
     * 用于多设备切换连接
     */
    void switchToDevice(HbBleDevice hbBleDevice, IntResultCallback resultCallback);

    /**
     * 连接断开<br/>
     */
    void disConnect(HbBleDevice hbBleDevice, IntResultCallback resultCallback);

    /**
     * 解绑<br/>
     */
    void unBind(HbBleDevice hbBleDevice, PairListener resultCallback);

    /**
     * 设置用户个人信息<br/>
     */
    void setUserInfo(HbBleDevice hbBleDevice, DeviceUseInfo deviceUserInfo, PairListener resultCallback);

    /**
     * 获取手表支持功能集合
     */
    DialSettings getWatchFunctions(HbBleDevice hbBleDevice);


    /**
     * 获取设备日志的文件路径
     *
     * @return 日志的文件路径
     */
    String getLogPath(HbBleDevice hbBleDevice);

    /**
     * 获取设备信息
     * @return DeviceBaseInfo
     */
    DeviceBaseInfo getDeviceBaseInfo(HbBleDevice hbBleDevice);

    /**
     * 设备固件升级
     *
     * @param hbBleDevice 设备信息
     * @param updateListener 参数
     */
    void upgradeFirmwareFile(HbBleDevice hbBleDevice, UpgradeListener updateListener);

    /**
     * app生命结束
     *
     * @desc 可以在app退出时调用它
     */
    void onDestroy();
}
