package com.vallelia.ble.protocol.model;

/** Band SDK data: app exchange data resume device reply data. */
public class AppExchangeDataResumeDeviceReplyData {
}
