package com.vallelia.ble.protocol.model;

/** Band SDK data: device exchange data ing para. */
public class DeviceExchangeDataIngPara {
    public int distance;
}
