package health.callback;

import health.device.sdk.model.SportModelInfo;

/**
 * A training record read from the band during a sync, and the end of the records of the history
 * (today false) or of today (today true).
 */
public interface ModeTag {
    void onTrainRecord(SportModelInfo record);

    void onSportSyncEnd(boolean today);
}
