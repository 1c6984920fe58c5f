package com.brirenia.common.net.request;

/**
 * A bound device as device/bind-device reports it: deviceInfo is the device as JSON.
 */
public class RequestDeviceBean {
    public String mac;
    public String deviceType;
    public String deviceInfo;
    public int status;
}
