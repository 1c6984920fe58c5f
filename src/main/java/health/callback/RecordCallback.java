package health.callback;

import health.device.sdk.model.DeviceRecord;

/**
 * One method receiving a single DeviceRecord per call.
 */
public interface RecordCallback {
    void onRecord(DeviceRecord record);
}
