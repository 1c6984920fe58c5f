package com.vallelia.ble.protocol.model;

/** Band SDK data: app exchange data pause device reply data. */
public class AppExchangeDataPauseDeviceReplyData {
}
