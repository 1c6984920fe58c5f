package com.vallelia.ble.protocol.model;

/** Band SDK data: device exchange data resume para. */
public class DeviceExchangeDataResumePara {
}
