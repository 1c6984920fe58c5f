package com.vallelia.ble.protocol.model;

/** Band SDK data: device exchange data pause para. */
public class DeviceExchangeDataPausePara {
}
