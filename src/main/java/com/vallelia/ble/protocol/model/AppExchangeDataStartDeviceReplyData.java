package com.vallelia.ble.protocol.model;

/** Band SDK data: app exchange data start device reply data. */
public class AppExchangeDataStartDeviceReplyData {
}
