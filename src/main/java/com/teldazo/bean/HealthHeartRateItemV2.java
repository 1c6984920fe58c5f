package com.teldazo.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * time is in seconds, as in HealthHeartRateItem. Each item carries a minimum and maximum instead
 * of one rate.
 */
public class HealthHeartRateItemV2 implements Serializable, Cloneable{
    public int minHr;
    public int maxHr;
    public long time;

    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public String toString() {
        String date;
        synchronized (format) {
            date = format.format(new Date(time*1000));
        }
        return "HealthHeartRateItemV2{" +
                "minHr=" + minHr +
                ",maxHr=" + maxHr +
                ", time=" + date +
                '}';
    }

}
