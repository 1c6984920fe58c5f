/*
 * Holds one heart rate sample with its neighbouring offsets and rates and its level, and is
 * sortable by its date string.
 */
package com.hb.devices.bo;

import app.device.enums.HeartRateLevel;
import app.bluetooth.prompt.StringUtils;

import java.io.Serializable;

public class HeartRateItem implements Serializable, Comparable<HeartRateItem> {

    public String date = "";

    public int rateValue;

    public int rateSource; //心率数据来源

    public int offsetSecond;

    public int preOffsetSecond;

    public int preRate;

    public int nextOffsetSecond;

    public int nextRate;


    public HeartRateLevel level = HeartRateLevel.HEART_RATE_LEVEL_LOW;

    public int exerciseSecond;

    /**
     * Orders samples by the difference of the values StringUtils.q yields for the two date
     * strings, cast to int.
     */
    @Override
    public int compareTo(HeartRateItem o) {
        return (int) (StringUtils.q(this.date) - StringUtils.q(o.date));
    }
}
