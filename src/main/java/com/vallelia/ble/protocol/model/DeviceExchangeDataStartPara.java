package com.vallelia.ble.protocol.model;

/** Band SDK data: device exchange data start para. */
public class DeviceExchangeDataStartPara {
    public int type;
}
