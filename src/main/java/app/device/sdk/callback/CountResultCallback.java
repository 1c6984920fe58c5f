package app.device.sdk.callback;

import app.callback.IndexedCallback;

/**
 * A result with the total count it was taken from: onResult(total, items).
 */
public interface CountResultCallback<T> extends IndexedCallback<T> {
    void onResult(int total, T items);

    @Override
    default void accept(int total, T items) {
        onResult(total, items);
    }
}
