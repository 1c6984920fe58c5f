package com.calrovia.ble.manager.setting.request;

import com.calrovia.ble.bean.constant.PacketProfile;

import java.util.List;

/**
 * One setting to write to a device: its bytes (or several packets), the device and the profile
 * it answers under.
 */
public class SettingRequest {

    public String mac;
    public byte[] data;
    public List packets;
    public PacketProfile profile = PacketProfile.UNKNOWN;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public List getPackets() {
        return packets;
    }

    public void setPackets(List packets) {
        this.packets = packets;
    }

    public PacketProfile getProfile() {
        return profile;
    }

    public void setProfile(PacketProfile profile) {
        this.profile = profile;
    }

    @Override
    public String toString() {
        return "SettingRequest{mac=" + mac + ", profile=" + profile + ", length=" + (data != null ? data.length : 0) + "}";
    }
}
