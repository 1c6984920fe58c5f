/*
 * Holds the caller name and phone number shown for an incoming call.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备来电信息
 */
public class IncomingCallInfo implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * 联系人姓名
     */
    public String name;

    /**
     * 电话号码
     */
    public String phoneNumber;

    /**
     * Wraps both fields in single quotes, so an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "IncomingCallInfo{" +
                "name='" + name + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
