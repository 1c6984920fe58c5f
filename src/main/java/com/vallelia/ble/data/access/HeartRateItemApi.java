package com.vallelia.ble.data.access;

import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import java.util.List;
import java.util.Date;
import org.greenrobot.greendao.query.WhereCondition;

/** Storage of the band SDK records this manager keeps (see HeartRateItemRepo). */
public interface HeartRateItemApi {
    List<HealthHeartRateItem> listByYear(long deviceId, int year);

    List<HealthHeartRateItem> listInMonth(long deviceId, int year, int month);

    List<HealthHeartRateItem> listByDay(long deviceId, int year, int month, int day);

    List<HealthHeartRateItem> listByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second);

    List<HealthHeartRateItem> listByCondition(long deviceId, WhereCondition condition, WhereCondition... conditions);

    void saveRecord(long deviceId, HealthHeartRateItem item);

    void deleteBetweenDates(long deviceId, Date start, Date end);

    void updateAll(long deviceId, List<HealthHeartRateItem> items);

    List<HealthHeartRateItem> listByMonth(long deviceId, int year, int month);

    List<HealthHeartRateItem> listBetweenDates(long deviceId, Date start, Date end);

    void deleteByDay(long deviceId, int year, int month, int day);

    void deleteByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second);

    void updateRecord(long deviceId, HealthHeartRateItem item);

    void insertAll(long deviceId, List<HealthHeartRateItem> items);
}
