package com.vallelia.ble.protocol.model;

/** Band SDK data: device changed para. */
public class DeviceChangedPara {
    public int dataType;
    public int notifyType;
}
