/*
 * Holds the service UUID, protocol type and device type for one device protocol, exposed through
 * getters and setters. Nothing is validated, so any field may be null until a setter assigns it.
 */
package com.calrovia.plugin.ble.data;

import java.util.UUID;

/**
 * 同步协议
 */
public class IDeviceProtocol {

    /**
     * 服务 UUID 对象
     */
    public UUID service;

    public LSProtocolType protocol;

    public LSDeviceType deviceType;

    public LSDeviceType getDeviceType() {
        return deviceType;
    }

    public LSProtocolType getProtocol() {
        return protocol;
    }

    public UUID getService() {
        return service;
    }

    public void setDeviceType(LSDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setProtocol(LSProtocolType protocol) {
        this.protocol = protocol;
    }

    public void setService(UUID service) {
        this.service = service;
    }

    /**
     * The no-argument constructor leaves all three fields null, so callers must use the setters
     * before reading them.
     */
    public IDeviceProtocol() {
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as "null" instead of throwing.
        return "IDeviceProtocol{" +
                "service=" + service +
                ", protocol=" + protocol +
                ", deviceType=" + deviceType +
                '}';
    }
}
