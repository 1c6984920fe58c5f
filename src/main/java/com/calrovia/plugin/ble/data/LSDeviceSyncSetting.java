package com.calrovia.plugin.ble.data;

import com.calrovia.plugin.ble.utils.CharacteristicUtils;

public abstract class LSDeviceSyncSetting implements IPacketEncoder {

    public String msgKey;

    /**
     * 命令字
     */
    public int cmd;

    /**
     * 当前需要同步的设备mac地址
     */
    public String deviceMac;

    public String deviceModel;

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * 获取设备消息唯一事务ID
     */
    public String getMsgKey() {
        // A null or empty MAC yields null; otherwise the key is rebuilt from cmd and MAC on each
        // call, and the msgKey field is not read.
        if (deviceMac != null && deviceMac.length() > 0) {
            return CharacteristicUtils.buildMsgKey(this.cmd, this.deviceMac);
        }
        return null;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    @Override
    public String toString() {
        // Shows only cmd, so settings for different devices can print alike.
        return "LSDeviceSyncSetting{" +
                "cmd=" + cmd +
                '}';
    }
}
