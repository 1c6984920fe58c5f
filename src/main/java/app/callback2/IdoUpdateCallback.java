/*
 * Reports an update as an IdoUpdateResult or as an integer error code.
 */
package app.callback2;

import com.brirenia.common.net.response.IdoUpdateResult;

public interface IdoUpdateCallback {
    void onSuccess(IdoUpdateResult result);
    void onFail(int errorCode);
}
