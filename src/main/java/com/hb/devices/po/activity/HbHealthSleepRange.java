/*
 * Room entity holding a sleep window's start and end timestamps as strings, together with a date.
 */
package com.hb.devices.po.activity;

import androidx.room.Entity;

/**
 * 睡眠范围（时间）
 */
@Entity
public class HbHealthSleepRange {

    public String sleep_ended_time = ""; // (时间戳)
    public String sleep_start_time = ""; // (时间戳)
    public String date = "";
}
