package app.data.weighting;

/**
 * Declares no methods, so callers cast to DeviceInfoDaoImpl, as ScaleDbRenameAction does.
 */
public interface DeviceInfoDao {
}
