package com.calrovia.ble.connection.session;

import android.content.Context;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.device.protocol.WechatProtocolHandler;

/**
 * Syncs a glucose meter over the WeChat service: the {@link DefaultDeviceWorker} session with the
 * WeChat protocol handler.
 */
public class GlucoseMeterWorker extends DefaultDeviceWorker {

    public GlucoseMeterWorker(String macAddress, LsDeviceInfo deviceInfo, Context context) {
        super(macAddress, deviceInfo, context);
        protocolHandler = new WechatProtocolHandler(deviceInfo, null);
    }
}
