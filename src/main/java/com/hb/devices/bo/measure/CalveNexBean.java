/*
 * Live state of a step-and-GPS sport session: millisecond start time, duration, steps, distance,
 * GPS points, ids and flags.
 */
package com.hb.devices.bo.measure;

import app.bluetooth.prompt.CommonUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CalveNexBean {
    public double distance;
    public int totalStep;
    /**
     * 毫秒级别
     */
    public long startTime;
    public int durations;
    public List<StepLatLon> gpsList = new LinkedList<>();
    public String tId;
    public String mac;
    public int sportType;
    public boolean isSendData;

    public int actionType;

    /**
     * Resets counters and GPS points but keeps tId, mac, sportType, isSendData and actionType.
     */
    public void clearData() {
        distance = 0;
        totalStep = 0;
        startTime = 0;
        durations = 0;
        if (CommonUtil.isEmptyList(gpsList)) {
            gpsList = new ArrayList<>();
        }
        gpsList.clear();
    }

    /**
     * Truncates to whole seconds in milliseconds, e.g. 5250 becomes 5000; values at or below 0
     * return unchanged.
     */
    public long getStartTimeBySec() {
        if (startTime <= 0) {
            return startTime;
        } else {
            long second = startTime / 1000;
            return second * 1000;
        }
    }
}
