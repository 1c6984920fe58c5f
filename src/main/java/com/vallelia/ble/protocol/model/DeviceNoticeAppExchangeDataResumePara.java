package com.vallelia.ble.protocol.model;

/** Band SDK data: device notice app exchange data resume para. */
public class DeviceNoticeAppExchangeDataResumePara {
}
