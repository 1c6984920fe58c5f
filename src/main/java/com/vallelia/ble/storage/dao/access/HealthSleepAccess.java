package com.vallelia.ble.storage.dao.access;

import com.vallelia.ble.data.manage.database.HealthSleep;
import java.util.List;
import org.greenrobot.greendao.query.WhereCondition;

/** Storage of the band SDK records this manager keeps (see HealthSleepManager). */
public interface HealthSleepAccess {
    HealthSleep findByDate(long deviceId, int year, int month, int day);

    List<HealthSleep> listByYear(long deviceId, int year);

    List<HealthSleep> listByMonth(long deviceId, int year, int month);

    List<HealthSleep> listByConditions(long deviceId, WhereCondition cond, WhereCondition... conds);

    void save(long deviceId, HealthSleep sleep);

    List<HealthSleep> listByYearAndMonth(long deviceId, int year, int month);

    void deleteByDate(long deviceId, int year, int month, int day);

    void update(long deviceId, HealthSleep healthSleep);
}
