package app.dao;

import com.hb.devices.po.training.HbHealthTrainingItem;
import java.util.List;

/**
 * The training detail items (table HbHealthTrainingItem); HealthTrainingDao implements it.
 */
public interface DeviceInfoSource {
    void deleteByTids(List<String> ids);

    void insertAll(List<HbHealthTrainingItem> items);

    List<HbHealthTrainingItem> getByTid(String tid);

    int countByTid(String tid);

    void deleteByTid(String tid);
}
