package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.PedometerSportsType;

/**
 * Data received from a device, handed to the parser with the device and the service and characteristic it came on.
 */
public class HandlerMessage {
    public Object data;
    public byte[] srcData;
    public LsDeviceInfo lsDevice;
    public java.util.UUID serviceName;
    public java.util.UUID characteristicName;
    public PedometerSportsType sportMode;
    public PacketProfile packetProfile;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public byte[] getSrcData() {
        return srcData;
    }

    public void setSrcData(byte[] srcData) {
        this.srcData = srcData;
    }

    public LsDeviceInfo getLsDevice() {
        return lsDevice;
    }

    public void setLsDevice(LsDeviceInfo lsDevice) {
        this.lsDevice = lsDevice;
    }

    public java.util.UUID getServiceName() {
        return serviceName;
    }

    public void setServiceName(java.util.UUID serviceName) {
        this.serviceName = serviceName;
    }

    public java.util.UUID getCharacteristicName() {
        return characteristicName;
    }

    public void setCharacteristicName(java.util.UUID characteristicName) {
        this.characteristicName = characteristicName;
    }

    public PedometerSportsType getSportMode() {
        return sportMode;
    }

    public void setSportMode(PedometerSportsType sportMode) {
        this.sportMode = sportMode;
    }

    public PacketProfile getPacketProfile() {
        return packetProfile;
    }

    public void setPacketProfile(PacketProfile packetProfile) {
        this.packetProfile = packetProfile;
    }

}
