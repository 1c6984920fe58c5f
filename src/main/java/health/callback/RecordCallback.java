/*
 * Single hook that hands over one DeviceRecord; it can be implemented as a lambda.
 */
package health.callback;

import app.bean.DeviceRecord;

public interface RecordCallback {
    void onRecord(DeviceRecord record);
}
