package com.calrovia.plugin.ble.data.tracker.setting;

/**
 * Pages of the watch, in the order the app's hot-key mapping reads them by ordinal; the command is
 * the page code sent to the watch.
 */
public enum ATWatchPage {
    Exercise,
    BloodOxygen,
    HeartRate,
    TodayOverview,
    Sleep,
    AlarmClock,
    Weather,
    Meditation,
    Stress,
    Breathe,
    Stopwatch,
    Music,
    Countdown,
    Setting;

    public int getCommand() {
        return ordinal() + 1;
    }

    public static ATWatchPage getPage(int command) {
        for (ATWatchPage page : values()) {
            if (page.getCommand() == command) return page;
        }
        return TodayOverview;
    }
}
