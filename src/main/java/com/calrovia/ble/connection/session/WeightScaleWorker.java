package com.calrovia.ble.connection.session;

import android.content.Context;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.device.protocol.WechatProtocolHandler;

/**
 * Syncs a weight scale over the WeChat service: the {@link DefaultDeviceWorker} session with the
 * WeChat protocol handler.
 */
public class WeightScaleWorker extends DefaultDeviceWorker {

    public WeightScaleWorker(String macAddress, LsDeviceInfo deviceInfo, Context context) {
        super(macAddress, deviceInfo, context);
        protocolHandler = new WechatProtocolHandler(deviceInfo, null);
    }
}
