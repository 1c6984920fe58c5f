package app.data.weighting;

/**
 * Declares no methods; every query lives on WeightDownLoadDaoImpl.
 */
public interface WeightDownLoadDao {
}
