/*
 * Holds a device's stored record and gives its id and firmware version as text, preferring the
 * string fields and falling back to the numeric ones.
 */
package com.hb.devices.po;

import app.bluetooth.prompt.StringUtils;

/**
 * 设备基础信息
 */
public class DeviceInfoEntry extends BaseDbEntry{
    public String uId;
    public int status;
    public int deviceId;
    public int firmwareVersion;

    public String deviceIdComm;
    public String firmwareVersionComm;
    public String hardwareVersionComm;


    /**
     * 是否为当前绑定设备
     */
    public int isCurrentBind;

    public String date;

    /**
     * 是否上传数据
     */
    public int isUpLoad;

    /**
     * Example: an empty deviceIdComm with deviceId 5 returns "5", and a non-empty deviceIdComm is
     * returned as is.
     */
    public String getIDooDeviceId() {
        if (StringUtils.isEmpty(deviceIdComm)){
            return String.valueOf(deviceId);
        }else {
            return deviceIdComm;
        }
    }

    /**
     * Uses the same fallback as getIDooDeviceId, applied to firmwareVersionComm and
     * firmwareVersion.
     */
    public String getIDooFirmwareVersion() {
        if (StringUtils.isEmpty(firmwareVersionComm)){
            return String.valueOf(firmwareVersion);
        }else {
            return firmwareVersionComm;
        }
    }
}
