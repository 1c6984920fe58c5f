package app.dao;

import com.hb.devices.po.activity.HbHealthDownLoad;

/**
 * The per-day upload/download state of activity data (table HbHealthDownLoad); HealthDownloadDaoImpl
 * implements it.
 */
public interface CloudDao {
    void insert(HbHealthDownLoad... healthDownloads);
}
