package com.vallelia.ble.protocol.model;

/** Band SDK data: device exchange data stop para. */
public class DeviceExchangeDataStopPara {
}
