package com.teldazo.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HealthHeartRateItem implements Serializable, Cloneable {
    public int hr;
    /**
     * time is in seconds. toString multiplies it by 1000, so 60 becomes new Date(60000).
     */
    public long time;

    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public String toString() {
        String date;
        synchronized (format) {
            date = format.format(new Date(time*1000));
        }
        return "HealthHeartRateItem{" +
                "hr=" + hr +
                ", time=" + date +
                '}';
    }
}
