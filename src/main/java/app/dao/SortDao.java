package app.dao;

import com.hb.devices.po.dial.HbCloudDialSort;

/**
 * The dial order per device (table HbCloudDialSort); DialSortDao implements it.
 */
public interface SortDao {
    void insert(HbCloudDialSort sort);

    HbCloudDialSort findSort(String mac, String deviceType);
}
