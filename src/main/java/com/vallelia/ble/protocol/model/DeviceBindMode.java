/*
 * Holds only constants and no instance state: the system mode values 0 for not bound, 1 for bound
 * and 2 for OTA.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

public class DeviceBindMode implements Serializable {
    public static final long serialVersionUID = 1L;

    public static final int SYS_MODE_SET_NOBIND = 0;

    public static final int SYS_MODE_SET_BIND = 1;

    /**
     * OTA
     */
    public static final int SYS_MODE_SET_OTA_MODE = 2;

}
