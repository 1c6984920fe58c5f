/*
 * Room entity for one sleep record: start and end times, total minutes, per-stage counts and
 * minutes, and a date. The d_name, d_type, d_mac and id fields come from BaseDbEntry, and toString
 * renders all of them together as a JSON-like string.
 */
package com.hb.devices.po.activity;

import androidx.room.Entity;

import com.hb.devices.po.BaseDbEntry;

/**
 * 睡眠活动监测数据
 */
@Entity
public class HbHealthSleep extends BaseDbEntry {

    /**
     * Empty-string defaults make toString print "" rather than null when these fields are unset.
     */
    public String sleep_ended_time = "";
    public String sleep_start_time = "";
    public int total_sleep_minutes;
    public int light_sleep_count;
    public int deep_sleep_count;
    public int awake_count;
    public int light_sleep_minutes;
    public int deep_sleep_minutes;
    public int awake_sleep_minutes;
    public int eys_sleep_minutes;
    public int eys_sleep_count;
    public String date = "";


    @Override
    public String toString() {
        // String fields are wrapped in quotes as they are, with no escaping, and numbers are
        // written bare. Because id is a Long passed to append(Object), an unsaved record prints
        // "id":null, giving {"HbHealthSleep": {"sleep_ended_time": "", ..., "id":null}}.
        return new StringBuilder("{\"HbHealthSleep\": {\"sleep_ended_time\": \"")
            .append(sleep_ended_time).append('"').append(", \"sleep_start_time\": \"")
            .append(sleep_start_time).append('"').append(", \"total_sleep_minutes\":")
            .append(total_sleep_minutes)
            .append(", \"light_sleep_count\":")
            .append(light_sleep_count)
            .append(", \"deep_sleep_count\":")
            .append(deep_sleep_count)
            .append(", \"awake_count\":")
            .append(awake_count)
            .append(", \"light_sleep_minutes\":")
            .append(light_sleep_minutes)
            .append(", \"deep_sleep_minutes\":")
            .append(deep_sleep_minutes)
            .append(", \"awake_sleep_minutes\":")
            .append(awake_sleep_minutes)
            .append(", \"eys_sleep_minutes\":")
            .append(eys_sleep_minutes)
            .append(", \"eys_sleep_count\":")
            .append(eys_sleep_count)
            .append(", \"date\": \"")
            .append(date).append('"').append(", \"d_name\": \"")
            .append(d_name).append('"').append(", \"d_type\": \"")
            .append(d_type).append('"').append(", \"d_mac\": \"")
            .append(d_mac).append('"').append(", \"id\":")
            .append(id)
            .append("}}")
            .toString();
    }

}
