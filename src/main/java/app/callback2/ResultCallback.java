package app.callback2;

import app.bluetooth.prompt.CommonUtil;

/**
 * A failure carries an integer error code and no result value. Callers override the failure form
 * they use: onFail(code), or onFail, onError or onFailure with the code's message. A failure
 * reported by code alone is handed on with CommonUtil.errorCodeMessage, and each message form is
 * handed on to the next one; at the end of that chain a failure goes back to the earlier form that
 * the implementation overrides, so whichever form reports it, the overridden form receives it.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    default void onFail(int errorCode) {
        onFail(errorCode, CommonUtil.errorCodeMessage(errorCode));
    }

    default void onFail(int errorCode, String message) {
        onError(errorCode, message);
    }

    default void onError(int errorCode, String message) {
        onFailure(errorCode, message);
    }

    default void onFailure(int errorCode, String message) {
        if (overrides("onFail", int.class)) {
            onFail(errorCode);
        } else if (overrides("onFail", int.class, String.class)) {
            onFail(errorCode, message);
        } else if (overrides("onError", int.class, String.class)) {
            onError(errorCode, message);
        }
    }

    private boolean overrides(String name, Class<?>... parameterTypes) {
        try {
            return getClass().getMethod(name, parameterTypes).getDeclaringClass() != ResultCallback.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
