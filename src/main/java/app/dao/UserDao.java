package app.dao;

/**
 * Declares no members; DialUserDao implements it without gaining any required methods.
 */
public interface UserDao {
}
