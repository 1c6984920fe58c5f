package app.callback;

/**
 * Single-method result callback; RenameDbAction accepts a null one.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
