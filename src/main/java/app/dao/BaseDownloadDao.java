/*
 * Declares operations on per-day activity summaries, mostly keyed by a date string plus a device
 * mac, with range queries and type lookups around one day.
 */
package app.dao;

import com.hb.devices.bo.ActivityTypeBean;
import com.hb.devices.po.activity.HbHealthDailyActivity;

import java.util.List;

/**
 * The daily activity summaries (table HbHealthDailyActivity); DailyActivityDao implements it.
 */
public interface BaseDownloadDao {
    HbHealthDailyActivity findActivityByDateAndMac(String date, String mac);

    void insertActivity(HbHealthDailyActivity... activities);

    void updateActivity(HbHealthDailyActivity... activities);

    void deleteActivityByDateAndMac(String date, String mac);

    /**
     * Takes mac before date, the reverse of the other date-and-mac methods.
     */
    void updateSleepTime(String mac, String date, int totalSleepMinutes);

    List<HbHealthDailyActivity> findActivitiesInRange(String begin, String end);

    ActivityTypeBean findTypeBeforeDate(String day);

    ActivityTypeBean findTypeAfterDate(String day);
}
