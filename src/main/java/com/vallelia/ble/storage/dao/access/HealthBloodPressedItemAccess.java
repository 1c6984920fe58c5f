package com.vallelia.ble.storage.dao.access;

import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import java.util.List;
import java.util.Date;
import org.greenrobot.greendao.query.WhereCondition;

/** Storage of the band SDK records this manager keeps (see HealthBloodPressedItemManager). */
public interface HealthBloodPressedItemAccess {
    List<HealthBloodPressedItem> listByYear(long dId, int year);

    List<HealthBloodPressedItem> listInMonth(long dId, int targetYear, int targetMonth);

    List<HealthBloodPressedItem> listByDay(long dId, int year, int month, int day);

    List<HealthBloodPressedItem> listByDateTime(long dId, int year, int month, int day, int hour, int min, int second);

    List<HealthBloodPressedItem> listByCondition(long dId, WhereCondition condition, WhereCondition... conditions);

    void insert(long dId, HealthBloodPressedItem item);

    void deleteBetweenDates(long dId, Date startDate, Date endTime);

    void updateAll(long dId, List<HealthBloodPressedItem> list);

    List<HealthBloodPressedItem> listByMonth(long dId, int year, int month);

    List<HealthBloodPressedItem> listBetweenDates(long dId, Date startDate, Date endTime);

    void deleteByDay(long dId, int year, int month, int day);

    void deleteByDateTime(long dId, int year, int month, int day, int hour, int min, int second);

    void update(long dId, HealthBloodPressedItem healthBloodPressedItem);

    void insertAll(long dId, List<HealthBloodPressedItem> list);
}
