package app.dao;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface HealthRecordDaoContract {
}
