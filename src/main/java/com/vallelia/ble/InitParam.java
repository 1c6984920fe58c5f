package com.vallelia.ble;

/** Band SDK data: init param. */
public class InitParam {
    public boolean isEnableLog;
    public boolean isSaveDeviceDataToDB;
    public String log_save_path;
}
