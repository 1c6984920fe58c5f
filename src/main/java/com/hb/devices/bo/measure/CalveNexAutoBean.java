/*
 * Collects an automatic sport session: distance, start and end times, GPS points, device mac and
 * sport type, with clearData resetting it for reuse.
 */
package com.hb.devices.bo.measure;

import app.bluetooth.prompt.CommonUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CalveNexAutoBean {
    public double distance;
    public long startTime;
    public long endTime;
    public List<StepLatLon> gpsList = new LinkedList<>();
    public String mac;
    public int sportType;

    /**
     * sportType is not reset.
     */
    public void clearData() {
        distance = 0;
        startTime = 0;
        endTime = 0;
        mac = "";
        // If CommonUtil reports gpsList empty it is replaced with a new ArrayList; either way the
        // list is then cleared.
        if (CommonUtil.isEmptyList(gpsList)) {
            gpsList = new ArrayList<>();
        }
        gpsList.clear();
    }

    /**
     * Drops sub-second milliseconds, e.g. 1234567 becomes 1234000; zero or negative values pass
     * unchanged.
     */
    public long getStartTimeBySec() {
        if (startTime <= 0) {
            return startTime;
        } else {
            long second = startTime / 1000;
            return second * 1000;
        }
    }


    /**
     * 是否含有有效的GPS点
     *
     * @return
     */
    public boolean isGpsListNatural() {
        // True once any point's isEmpty is false; an empty list or only empty points give false.
        if (CommonUtil.isEmptyList(gpsList)) {
            return false;
        }
        for (StepLatLon stepLatLon : gpsList) {
            if (!stepLatLon.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
