package com.calrovia.plugin.ble.data.tracker.setting;

/**
 * Days of a repeat mask, Monday bit 0 to Sunday bit 6.
 */
public enum ATWeekDay {
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday;

    public int getMask() {
        return 1 << ordinal();
    }

    public static int toMask(java.util.List days) {
        int mask = 0;
        if (days != null) {
            for (Object day : days) {
                if (day instanceof ATWeekDay) mask |= ((ATWeekDay) day).getMask();
            }
        }
        return mask;
    }

    public static java.util.List<ATWeekDay> fromMask(int mask) {
        java.util.List<ATWeekDay> days = new java.util.ArrayList<>();
        for (ATWeekDay day : values()) {
            if ((mask & day.getMask()) != 0) days.add(day);
        }
        return days;
    }
}
