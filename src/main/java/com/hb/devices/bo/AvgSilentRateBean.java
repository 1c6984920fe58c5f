/*
 * Pairs an avgSilentRate value with its creation time; it has no logic.
 */
package com.hb.devices.bo;

public class AvgSilentRateBean {

    public int avgSilentRate;

    //时间
    public long createTime;

}
