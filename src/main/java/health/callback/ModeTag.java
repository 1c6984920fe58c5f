package health.callback;

import health.device.sdk.model.SportModelInfo;

/**
 * A training record read from the band during a sync.
 */
public interface ModeTag {
    void onTrainRecord(SportModelInfo record);
}
