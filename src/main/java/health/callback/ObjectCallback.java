/*
 * Single hook that receives one DeviceData object; it can be implemented as a lambda.
 */
package health.callback;

import com.calrovia.ble.bean.DeviceData;

public interface ObjectCallback {
    void onData(DeviceData data);
}
