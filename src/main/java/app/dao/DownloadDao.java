package app.dao;

/**
 * Declares no members, so it places no requirements on implementers.
 */
public interface DownloadDao {
}
