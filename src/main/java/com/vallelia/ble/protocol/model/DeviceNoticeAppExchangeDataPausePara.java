package com.vallelia.ble.protocol.model;

/** Band SDK data: device notice app exchange data pause para. */
public class DeviceNoticeAppExchangeDataPausePara {
}
