package com.vallelia.ble.storage.dao.access;

import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import java.util.List;
import org.greenrobot.greendao.query.WhereCondition;

/** Storage of the band SDK records this manager keeps (see HealthBloodPressedManager). */
public interface HealthBloodPressedAccess {
    HealthBloodPressed findByDay(long dId, int year, int month, int day);

    List<HealthBloodPressed> listByYear(long dId, int year);

    List<HealthBloodPressed> listInMonth(long dId, int targetYear, int targetMonth);

    List<HealthBloodPressed> listByCondition(long dId, WhereCondition condition, WhereCondition... conditions);

    void save(long dId, HealthBloodPressed healthBloodPressed);

    List<HealthBloodPressed> listByMonth(long dId, int year, int month);

    void deleteByDay(long dId, int year, int month, int day);

    void update(long dId, HealthBloodPressed healthBloodPressed);
}
