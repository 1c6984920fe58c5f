/*
 * One sleep span as start and end time strings plus a total; instances sort by end time.
 */
package com.hb.devices.bo.main;

import app.bluetooth.prompt.StringUtils;

public class SleepMainBean implements Comparable<SleepMainBean> {
    public String startTime = "";
    public String endTime = "";
    public int totalTime;

    /**
     * 按结束时间升序排序
     *
     * @param o
     * @return
     */
    @Override
    public int compareTo(SleepMainBean o) {
        // Both end times go through StringUtils.parseTime, and Long.compare puts the earlier end
        // first.
        return Long.compare(StringUtils.parseTime(endTime), StringUtils.parseTime(o.endTime));
    }
}
