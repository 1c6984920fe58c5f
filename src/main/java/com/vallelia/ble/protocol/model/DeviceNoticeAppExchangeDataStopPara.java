package com.vallelia.ble.protocol.model;

/** Band SDK data: device notice app exchange data stop para. */
public class DeviceNoticeAppExchangeDataStopPara {
    public int step;
}
