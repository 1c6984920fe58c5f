package com.calrovia.ble.connect;

import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.device.ProtocolConfig;

import java.util.List;
import java.util.UUID;

/**
 * The protocol a connected device speaks, from its services.
 */
public class ProtocolMatcher {

    public static ProtocolMatcher instance;

    public static synchronized ProtocolMatcher getInstance() {
        if (instance == null) instance = new ProtocolMatcher();
        return instance;
    }

    public ProtocolType matchProtocol(List<UUID> services) {
        return ProtocolConfig.getInstance().resolveProtocol(services);
    }
}
