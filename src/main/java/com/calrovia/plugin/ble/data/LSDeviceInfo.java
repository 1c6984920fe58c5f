package com.calrovia.plugin.ble.data;

import com.calrovia.plugin.ble.data.tracker.ATUserInfo;
import com.calrovia.plugin.ble.link.gatt.DeviceInfo;

/**
 * A device as the plugin knows it: from a scan (name, broadcast id, rssi, type), from the app
 * (pair mode, user info) and from the device information service once connected.
 */
public class LSDeviceInfo extends DeviceInfo {
    public String deviceName;
    public String broadcastID;
    public String deviceId;
    public LSDeviceType deviceType;
    public String protocolType;
    public int rssi;
    public int pairMode;
    public int status;
    public ATUserInfo userInfo;
    public String modelNumber;
    public String manufactureName;
    public String hardwareVersion;
    public String firmwareVersion;
    public String softwareVersion;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * The broadcast id, or the MAC without colons when none was set.
     */
    public String getBroadcastID() {
        if ((broadcastID == null || broadcastID.length() == 0) && macAddress != null) {
            return macAddress.replace(":", "").toUpperCase();
        }
        return broadcastID;
    }

    public void setBroadcastID(String broadcastID) {
        this.broadcastID = broadcastID;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public LSDeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(LSDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getPairMode() {
        return pairMode;
    }

    public void setPairMode(int pairMode) {
        this.pairMode = pairMode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ATUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ATUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    @Override
    public String toString() {
        return "LSDeviceInfo{deviceName='" + deviceName + "', macAddress='" + macAddress + "', broadcastID='" + broadcastID
                + "', deviceType=" + deviceType + ", protocolType='" + protocolType + "', rssi=" + rssi + ", pairMode=" + pairMode
                + ", modelNumber='" + modelNumber + "', firmwareVersion='" + firmwareVersion + "', hardwareVersion='" + hardwareVersion + "'}";
    }
}
