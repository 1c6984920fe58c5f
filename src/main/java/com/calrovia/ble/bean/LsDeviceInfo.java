package com.calrovia.ble.bean;

/**
 * A device of the scale SDK: address, broadcast id and name from the scan; type (DeviceTypeConstants code) and protocol (ProtocolType name); model and versions from its device information; pairing and register state.
 */
public class LsDeviceInfo {
    public String macAddress;
    public String broadcastID;
    public String deviceId;
    public String deviceName;
    public String deviceType;
    public String protocolType;
    public String modelNumber;
    public String softwareVersion;
    public String firmwareVersion;
    public String hardwareVersion;
    public String manufactureName;
    public String deviceSn;
    public int pairStatus;
    public int registerStatus;
    public int rssi;
    public int battery;
    public int maxUserQuantity;
    public boolean delayDisconnect;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getBroadcastID() {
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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getPairStatus() {
        return pairStatus;
    }

    public void setPairStatus(int pairStatus) {
        this.pairStatus = pairStatus;
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getMaxUserQuantity() {
        return maxUserQuantity;
    }

    public void setMaxUserQuantity(int maxUserQuantity) {
        this.maxUserQuantity = maxUserQuantity;
    }

    public boolean isDelayDisconnect() {
        return delayDisconnect;
    }

    public void setDelayDisconnect(boolean delayDisconnect) {
        this.delayDisconnect = delayDisconnect;
    }

    @Override
    public String toString() {
        return "LsDeviceInfo{" + "macAddress=" + macAddress + ", broadcastID=" + broadcastID + ", deviceId=" + deviceId + ", deviceName=" + deviceName + ", deviceType=" + deviceType + ", protocolType=" + protocolType + ", modelNumber=" + modelNumber + ", softwareVersion=" + softwareVersion + "}";
    }
}
