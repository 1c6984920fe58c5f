package com.calrovia.ble.connection.session;

import android.content.Context;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.device.protocol.A5ProtocolHandler;
import com.calrovia.ble.device.protocol.WechatProtocolHandler;
import com.calrovia.ble.bean.constant.ProtocolType;

/**
 * Syncs a pedometer over the WeChat service (and an A5 pedometer over its own frames): the
 * {@link DefaultDeviceWorker} session with the pedometer's protocol handler.
 */
public class WechatPedometerWorker extends DefaultDeviceWorker {

    public WechatPedometerWorker(String macAddress, LsDeviceInfo deviceInfo, Context context) {
        super(macAddress, deviceInfo, context);
        protocolHandler = protocolType == ProtocolType.A5 ? new A5ProtocolHandler(macAddress, null) : new WechatProtocolHandler(deviceInfo, null);
    }
}
