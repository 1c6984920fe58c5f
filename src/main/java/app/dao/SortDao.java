package app.dao;

/**
 * Declares no members; DialSortDao implements it without gaining any required methods.
 */
public interface SortDao {
}
