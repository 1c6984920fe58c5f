package com.teldazo.bean;

import java.io.Serializable;

public class HandLight implements Serializable {
    public int state;
    /**
     * Both startHour and continueTime default to 8. No unit for continueTime is fixed here.
     */
    public int startHour = 8;
    public int continueTime = 8;

    @Override
    public String toString() {
        return "HandLight{" +
                "state=" + state +
                ", startHour=" + startHour +
                ", continueTime=" + continueTime +
                '}';
    }
}
