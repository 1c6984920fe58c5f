package com.vallelia.ble.dfu;

/** Band SDK data: DFU (firmware upgrade) config. */
public class BleDFUConfig {
    public String deviceId;
    public String filePath;
    public String macAddress;
    public int maxRetryTime;
    public boolean needReOpenBluetoothSwitchIfFailed;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMaxRetryTime(int maxRetryTime) {
        this.maxRetryTime = maxRetryTime;
    }

    public void setNeedReOpenBluetoothSwitchIfFailed(boolean needReOpenBluetoothSwitchIfFailed) {
        this.needReOpenBluetoothSwitchIfFailed = needReOpenBluetoothSwitchIfFailed;
    }
}
