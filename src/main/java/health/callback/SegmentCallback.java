/*
 * One hook that delivers a SegmentSummary; it has a single method, so it accepts a lambda.
 */
package health.callback;

import health.device.sdk.model.SegmentSummary;

public interface SegmentCallback {
    void onSummary(SegmentSummary record);
}
