package app.dao;

/**
 * Declares no methods. TrainDownloadDaoImpl adds its own public ones.
 */
public interface TrainDownloadDao {
}
