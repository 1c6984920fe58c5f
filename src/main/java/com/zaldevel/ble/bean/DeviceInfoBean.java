/*
 * Holds the identity and capability details a device reports: firmware version, equipment number,
 * MAC, serial number and SPP flat-channel support. It also holds the remote-camera and sports-icon
 * protocol switches and the last disconnect reason and time. Every field except the disconnect log
 * is copied once from a device protobuf message. The getters and setters let other code read or
 * overwrite the private values afterwards.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.DeviceProtos;

import java.io.Serializable;

public class DeviceInfoBean implements Serializable {
    /**
     * 设备固件版本号。
     */
    public String        firmwareVersion    = "";
    /**
     * 设备编号
     */
    public String        equipmentNumber    = "";
    /**
     * 设备 MAC 地址
     */
    public String        mac                = "";
    /**
     * 设备 SN
     */
    public String        serialNumber       = "";
    /*** 该设备与手机SPP通信是否采用平流通道 */
    public boolean       sppSupportFlat     = false;
    private boolean      remoteCamera;//是否支持远程相机
    private boolean      isNewSportsIconProtocolSwitch;//是否使用新的运动图标协议
    private long         lastDisconnectReason;//设备最后一次断开原因
    private long         lastDisconnectTimestamp;//设备最后一次断开的时间戳

    /**
     * Not read from the message; it stays empty until setSdkLastDisconnectLog is called.
     */
    private String sdkLastDisconnectLog = "";//设备最后一次断开的记录日志信息

    public DeviceInfoBean(DeviceProtos.SEDeviceInfo deviceInfo) {
        // A null message leaves every field at its initializer: empty strings, false and 0.
        if (deviceInfo != null) {
            this.firmwareVersion = deviceInfo.getFirmwareVersion();
            this.equipmentNumber = deviceInfo.getEquipmentNumber();
            this.mac = deviceInfo.getMac();
            this.serialNumber = deviceInfo.getSerialNumber();
            // Each switch is true only when its optional field is present and set, so a message
            // without the field yields false.
            this.remoteCamera = deviceInfo.hasRemoteDeviceRemoteCameraSwitch() && deviceInfo.getRemoteDeviceRemoteCameraSwitch();
            this.isNewSportsIconProtocolSwitch = deviceInfo.hasSportsIconFunctionProtocolSwitch() && deviceInfo.getSportsIconFunctionProtocolSwitch();

            // These three are copied without a presence check and take protobuf defaults (0 or
            // false) when unset.
            this.lastDisconnectReason = deviceInfo.getLastDisconnectReason();
            this.lastDisconnectTimestamp = deviceInfo.getLastDisconnectTimestamp();
            this.sppSupportFlat = deviceInfo.getSppSupportFlat();
        }
    }

    public long getLastDisconnectReason() {
        return lastDisconnectReason;
    }

    public long getLastDisconnectTimestamp() {
        return lastDisconnectTimestamp;
    }

    public String getSdkLastDisconnectLog() {
        return sdkLastDisconnectLog;
    }

    public boolean isNewSportsIconProtocolSwitch() {
        return isNewSportsIconProtocolSwitch;
    }

    public boolean isRemoteCamera() {
        return remoteCamera;
    }

    public void setLastDisconnectReason(long lastDisconnectReason) {
        this.lastDisconnectReason = lastDisconnectReason;
    }

    public void setLastDisconnectTimestamp(long lastDisconnectTimestamp) {
        this.lastDisconnectTimestamp = lastDisconnectTimestamp;
    }

    public void setNewSportsIconProtocolSwitch(boolean newSportsIconProtocolSwitch) {
        isNewSportsIconProtocolSwitch = newSportsIconProtocolSwitch;
    }

    public void setRemoteCamera(boolean remoteCamera) {
        this.remoteCamera = remoteCamera;
    }

    public void setSdkLastDisconnectLog(String sdkLastDisconnectLog) {
        this.sdkLastDisconnectLog = sdkLastDisconnectLog;
    }

    /**
     * Prints only the four identity strings; the switches, the disconnect data and the log are
     * left out.
     */
    @Override
    public String toString() {
        return "DeviceInfoBean{" +
                "firmwareVersion='" + firmwareVersion + '\'' +
                ", equipmentNumber='" + equipmentNumber + '\'' +
                ", mac='" + mac + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                '}';
    }


}
