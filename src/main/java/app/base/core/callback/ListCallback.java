package app.base.core.callback;

import app.callback.IndexedCallback;

/**
 * A page of a list with the total count the store holds: onLoaded(total, page).
 */
public interface ListCallback<T> extends IndexedCallback<T> {
    void onLoaded(int total, T data);

    @Override
    default void accept(int total, T data) {
        onLoaded(total, data);
    }
}
