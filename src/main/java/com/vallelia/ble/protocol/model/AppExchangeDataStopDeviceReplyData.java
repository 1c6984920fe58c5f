package com.vallelia.ble.protocol.model;

/** Band SDK data: app exchange data stop device reply data. */
public class AppExchangeDataStopDeviceReplyData {
}
