/*
 * Declares insert, delete and lookup operations on activity detail items, keyed by a date string
 * and a device mac or by a date range plus mac.
 */
package app.dao;

import com.hb.devices.po.activity.HbHealthDailyActivityItem;
import java.util.List;

/**
 * The activity detail items (table HbHealthDailyActivityItem); ActivityItemDaoImpl implements it.
 */
public interface DownloadDao {
    void insert(HbHealthDailyActivityItem item);

    void insertAll(HbHealthDailyActivityItem... items);

    void deleteByDateAndMac(String date, String mac);

    HbHealthDailyActivityItem findByDateAndMac(String date, String mac);

    List<HbHealthDailyActivityItem> findByDateRangeAndMac(String start, String end, String mac);
}
