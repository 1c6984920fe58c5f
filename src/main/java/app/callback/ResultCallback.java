package app.callback;

/**
 * Result callback with one abstract method; RenameDbAction accepts a null one.
 */
public interface ResultCallback<T> {
    void onResult(T result);

    /**
     * A later result that supplements the first one; nothing happens unless it is overridden.
     */
    default void onSupplyResult(T result) {
    }
}
