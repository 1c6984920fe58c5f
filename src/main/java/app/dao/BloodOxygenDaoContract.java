package app.dao;

/**
 * Declares no members; BloodOxygenDao implementing it takes on no obligations.
 */
public interface BloodOxygenDaoContract {
}
