/*
 * Serializable holder for a list of FissionAlarm objects, read and replaced whole through a getter
 * and setter; the list may be null until set, and toString embeds the list's own string form.
 */
package com.sysadex.wear.sdk.v2.bean;

import com.vellario.wear.sdk.bean.FissionAlarm;

import java.io.Serializable;
import java.util.List;

/**
 * 闹钟Model类
 */
public class FissionAlarmCache implements Serializable {

    /**
     * FissionAlarm列表
     */
    private List<FissionAlarm> fissionAlarms;

    public List<FissionAlarm> getFissionAlarms() {
        return fissionAlarms;
    }

    public void setFissionAlarms(List<FissionAlarm> fissionAlarms) {
        this.fissionAlarms = fissionAlarms;
    }

    @Override
    public String toString() {
        return "FissionAlarmCache{" +
                "fissionAlarms=" + fissionAlarms +
                '}';
    }
}
