package app.dao;

import com.hb.devices.po.activity.HbHealthSleepItem;

import java.util.List;

/**
 * The sleep detail items (table HbHealthSleepItem); SleepItemDaoImpl implements it.
 */
public interface HealthDaoContract {
    void insert(List<HbHealthSleepItem> items);

    void deleteByDateAndMac(String start, String end, String mac);
}
