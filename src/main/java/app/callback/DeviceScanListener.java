/*
 * Receives scan events: a start signal, then HbBleDevice lists as devices are found or updated.
 */
package app.callback;

import com.hb.devices.bo.HbBleDevice;

import java.util.List;

public interface DeviceScanListener {
    void onScanStart();

    void onDevicesFound(List<HbBleDevice> devices);

    void onDevicesUpdated(List<HbBleDevice> devices);
}
