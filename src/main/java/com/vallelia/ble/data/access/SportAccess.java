package com.vallelia.ble.data.access;

import com.vallelia.ble.data.manage.database.HealthSport;
import java.util.List;
import org.greenrobot.greendao.query.WhereCondition;

/** Storage of the band SDK records this manager keeps (see HealthSportManager). */
public interface SportAccess {
    HealthSport findByDay(long dId, int year, int month, int day);

    List<HealthSport> listByYear(long dId, int year);

    List<HealthSport> listInMonth(long dId, int year, int month);

    List<HealthSport> listByCondition(long dId, WhereCondition condition, WhereCondition... conditions);

    void save(long dId, HealthSport htSport);

    List<HealthSport> findByMonth(long dId, int year, int month);

    void deleteByDate(long dId, int year, int month, int day);

    void update(long dId, HealthSport htSport);
}
