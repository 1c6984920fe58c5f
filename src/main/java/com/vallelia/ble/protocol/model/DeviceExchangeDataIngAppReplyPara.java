/*
 * Carries the distance covered during a run, in centimetres, for this exchange reply.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

public class DeviceExchangeDataIngAppReplyPara implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * 跑步运动中的距离  单位cm
     */
    public int distance;

    /**
     * toString prints only the distance field.
     */
    @Override
    public String toString() {
        return "DeviceExchangeDataIngAppReplyPara{" +
                "distance=" + distance +
                '}';
    }
}
