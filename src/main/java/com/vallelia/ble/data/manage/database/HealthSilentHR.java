/*
 * Carries one day's heart-rate data as two parallel series, ordinary and resting, each with its
 * own offset type, start time, count and list of offset/value items; toString prints every field,
 * including both lists through Item.toString.
 */
package com.vallelia.ble.data.manage.database;

import java.util.List;

// 静息心率
public class HealthSilentHR {
    public int hr_offset_type;
    public int silent_hr_offset_type;
    public int year;
    public int month;
    public int day;
    public int hr_start_time;
    public int silent_hr_start_time;
    /**
     * Counts are stored apart from the lists; nothing here ties hr_count to hr_items.size() or
     * silent_hr_count to silent_hr_item.size().
     */
    public int hr_count;
    public int silent_hr_count;
    /**
     * Lists start null, and toString then prints "null" for them.
     */
    public List<Item> hr_items;
    public List<Item> silent_hr_item;

    public static class Item{
        public int offset;
        public int heartRateVal;

        @Override
        public String toString() {
            return "Item{" +
                    "offset=" + offset +
                    ", heartRateVal=" + heartRateVal +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HealthSilentHR{" +
                "hr_offset_type=" + hr_offset_type +
                ", silent_hr_offset_type=" + silent_hr_offset_type +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hr_start_time=" + hr_start_time +
                ", silent_hr_start_time=" + silent_hr_start_time +
                ", hr_count=" + hr_count +
                ", silent_hr_count=" + silent_hr_count +
                ", hr_items=" + hr_items +
                ", silent_hr_item=" + silent_hr_item +
                '}';
    }
}
