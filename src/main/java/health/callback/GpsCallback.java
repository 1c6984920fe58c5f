/*
 * One hook that receives a GpsInfo; it has a single method, so it accepts a lambda.
 */
package health.callback;

import health.device.sdk.model.GpsInfo;

public interface GpsCallback {
    void onTag(GpsInfo entity);
}
