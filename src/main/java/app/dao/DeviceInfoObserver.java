package app.dao;

import com.hb.devices.po.training.HbGpsItem;
import java.util.List;

/**
 * The GPS tracks of trainings (table HbGpsItem); GpsItemDao implements it.
 */
public interface DeviceInfoObserver {
    void deleteByTids(List<String> tids);

    HbGpsItem getByTid(String tid);

    void insertAll(HbGpsItem... items);

    void deleteByTid(String tid);
}
