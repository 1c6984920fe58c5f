package feedback.service;

/**
 * Receives an action's outcome. The actions here call it from a MainThreadTask.
 */
public interface ResultCallback<T> {

    /**
     * 结果回调
     * @param result 结果
     */
    void onResult(T result);
}
