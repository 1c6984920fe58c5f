/*
 * Holds one reading's minimum, maximum and average rate plus its update time.
 */
package com.hb.devices.bo.query;

public class BloodStressBean {
    public int minRate;
    public int maxRate;
    public int avgRage;
    public String updateTime;
}
