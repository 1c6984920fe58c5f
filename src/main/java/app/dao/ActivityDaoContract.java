package app.dao;

import com.hb.devices.po.activity.HbHealthSleep;

import java.util.List;

/**
 * The sleep sessions (table HbHealthSleep); SleepDaoImpl implements it.
 */
public interface ActivityDaoContract {
    void insert(HbHealthSleep... sleeps);

    List<HbHealthSleep> getSleepsByDateRange(String from, String to);

    void deleteByDateStartAndMac(String date, String sleepStart, String mac);

    void deleteByStartAndMac(String start, String mac);
}
