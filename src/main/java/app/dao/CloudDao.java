package app.dao;

/**
 * Declares no members, so an implementing class takes on no methods.
 */
public interface CloudDao {
}
