/*
 * Device binding record for one account, carrying connection and bind flags, upload state,
 * firmware and hardware versions, and the id the device itself reports.
 */
package app.bean;

import app.bluetooth.prompt.StringUtils;

public class DeviceInfo extends DeviceRecord {

    public int deviceId;//设备ID
    public String uId;//账户id
    public int status;//连接状态
    public int isCurrentBind;//是否当前绑定的设备
    /**
     * 是否已上传
     * 1已上传
     * 0未上传
     */
    public int isUpLoad;
    public String date;
    /**
     * 设备返回的id
     */
    public String deviceIdComm;

    /**
     * 设备版本号
     */
    public int firmwareVersion;

    /**
     * 软件版本号
     */
    public String firmwareVersionComm;
    /**
     * 硬件版本号
     */
    public String hardwareVersionComm;

    /**
     * 获得接口中需要的设备id
     *
     * @return 设备id
     */
    public String getIDooDeviceId() {
        // Prefers the device-reported id and falls back to deviceId as text when it is empty, e.g.
        // an empty deviceIdComm with deviceId 12 gives "12".
        return StringUtils.isEmpty(deviceIdComm) ? deviceId+"" : deviceIdComm;
    }
}
