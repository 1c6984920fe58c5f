package app.dao;

/**
 * Empty interface; it declares no methods to implement.
 */
public interface DeviceInfoDao {
}
