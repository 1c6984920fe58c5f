package app.dao;

import com.hb.devices.po.training.HbHealthHeartRateItem;

import java.util.List;

/**
 * The heart-rate samples of a training (table HbHealthHeartRateItem), one row per training id.
 */
public interface HeartRateDao {
    HbHealthHeartRateItem findHeartRateByTid(String tid);

    void insertHeartRateItem(HbHealthHeartRateItem item);

    void deleteHeartRateItem(String tid);

    void deleteHeartRateItems(List<String> tids);
}
