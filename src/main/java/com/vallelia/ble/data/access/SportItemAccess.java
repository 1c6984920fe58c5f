package com.vallelia.ble.data.access;

import com.vallelia.ble.data.manage.database.HealthSportItem;
import java.util.List;
import java.util.Date;
import org.greenrobot.greendao.query.WhereCondition;

/** Storage of the band SDK records this manager keeps (see HealthSportItemManager). */
public interface SportItemAccess {
    List<HealthSportItem> listByYear(long dId, int year);

    List<HealthSportItem> listInMonth(long dId, int year, int month);

    List<HealthSportItem> findByDate(long dId, int year, int month, int day);

    List<HealthSportItem> findByFullDate(long dId, int year, int month, int day, int hour,int min, int sec);

    List<HealthSportItem> findByConditions(long dId, WhereCondition condition, WhereCondition... conditions);

    List<HealthSportItem> listByMonth(long dId, int year, int month);

    List<HealthSportItem> findByDateRange(long dId, Date startDate, Date endDate);

    void save(long dId, HealthSportItem healthSportItem);

    void update(long dId, HealthSportItem healthSportItem);

    void deleteByDay(long dId, int year, int month, int day);

    void deleteByFullDate(long dId, int year, int month, int day, int hour,int min, int sec);

    void deleteByDateRange(long dId, Date startDate, Date endDate);

    void updateAll(long dId, List<HealthSportItem> healthSportItems);

    void insertAll(long dId, List<HealthSportItem> healthSportItems);
}
