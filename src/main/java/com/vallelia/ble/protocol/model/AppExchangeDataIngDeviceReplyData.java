package com.vallelia.ble.protocol.model;

/** Band SDK data: app exchange data ing device reply data. */
public class AppExchangeDataIngDeviceReplyData {
    public int calories;
    public int step;
}
