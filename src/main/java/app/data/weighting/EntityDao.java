/*
 * Declares the reads and writes on stored WeightingItem records: batch insert, update and delete,
 * and lookups by wId or by weight, MAC and date. It also declares queries over a pair of user ids
 * by date range, by page or as a count.
 */
package app.data.weighting;

import app.bean.weight.WeightingItem;

import java.util.List;

/**
 * The scale readings (table HbHealthWeightingItem); WeightingItemDaoImpl implements it.
 */
public interface EntityDao {
    void insertAll(List<WeightingItem> items);

    int updateAll(WeightingItem... items);

    int deleteAll(WeightingItem... items);

    WeightingItem findFirstByWId(String wId);

    void deleteByWId(String wId);

    WeightingItem findByWeightMacAndDate(double weight, String d_mac, String date);

    List<WeightingItem> findByUidsAndDateRange(String uid1, String uid2, String startDate, String endDate);

    List<WeightingItem> findByUidsPaged(String uid1, String uid2, int offset, int limit);

    int countByUids(String uid1, String uid2);

    List<WeightingItem> findRecentBeforeDate(String uid1, String uid2, String date, int limit);
}
