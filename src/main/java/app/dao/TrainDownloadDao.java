package app.dao;

import com.hb.devices.po.training.HbTrainDownLoad;

/**
 * The upload/download state of trainings (table HbTrainDownLoad); TrainDownloadDaoImpl implements it.
 */
public interface TrainDownloadDao {
    void deleteByTId(String tId);

    HbTrainDownLoad findByTId(String tId);
}
