/*
 * Success and failure hooks plus onResult, which carries a ResultInfo object.
 */
package health.callback;

import health.device.sdk.model.ResultInfo;

public interface ResultCallback {
    void onSuccess();
    void onResult(ResultInfo result);
    void onFailed();
}
