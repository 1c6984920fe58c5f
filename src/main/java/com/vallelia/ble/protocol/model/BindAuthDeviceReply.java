/*
 * Carries the device's answer to a bind authentication request as one return code, where the value
 * SUCCESS (0) marks an accepted bind.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

public class BindAuthDeviceReply implements Serializable {
    public static final long serialVersionUID = 1L;

    public static final int SUCCESS = 0;

    public int auth_ret_code;

    @Override
    public String toString() {
        return "BindAuthDeviceReply{" +
                "auth_ret_code=" + auth_ret_code +
                '}';
    }
}
