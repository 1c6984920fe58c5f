package app.callback2;

/**
 * A failure carries only an integer error code and no result value.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);
    void onFail(int errorCode);
}
