package health.callback;

import health.device.sdk.model.DeviceData;

/**
 * Single method handing one DeviceData object to the implementer.
 */
public interface ObjectCallback {
    void onData(DeviceData data);
}
