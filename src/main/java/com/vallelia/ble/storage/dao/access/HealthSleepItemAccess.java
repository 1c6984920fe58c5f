package com.vallelia.ble.storage.dao.access;

import com.vallelia.ble.data.manage.database.HealthSleepItem;
import java.util.List;
import java.util.Date;
import org.greenrobot.greendao.query.WhereCondition;

/** Storage of the band SDK records this manager keeps (see HealthSleepItemManager). */
public interface HealthSleepItemAccess {
    List<HealthSleepItem> listByYear(long deviceId, int year);

    List<HealthSleepItem> listByDateRangeOfMonth(long deviceId, int year, int month);

    List<HealthSleepItem> findByDate(long deviceId, int year, int month, int day);

    List<HealthSleepItem> listByDay(long deviceId, int year, int month, int day, int hour, int minute, int second);

    List<HealthSleepItem> listByConditions(long deviceId, WhereCondition cond, WhereCondition... conds);

    void insert(long deviceId, HealthSleepItem healthSleepItem);

    void deleteByDateRange(long deviceId, Date startDate, Date endDate);

    void updateAll(long deviceId, List<HealthSleepItem> healthSleepItemList);

    List<HealthSleepItem> listByYearAndMonth(long deviceId, int year, int month);

    List<HealthSleepItem> listByDateRange(long deviceId, Date startDate, Date endDate);

    void deleteByDate(long deviceId, int year, int month, int day);

    void deleteByDay(long deviceId, int year, int month, int day, int hour, int minute, int second);

    void update(long deviceId, HealthSleepItem healthSleepItem);

    void insertAll(long deviceId, List<HealthSleepItem> healthSleepItemList);
}
