package lib.ble.scan.callback;

import com.hb.devices.bo.HbBleDevice;

import java.util.List;

/**
 * Stages of one device scan: started, devices found so far, and the final list.
 */
public interface ScanCallback {
    void onScanStart();

    void onScanProgress(List<HbBleDevice> scanList);

    void onScanComplete(List<HbBleDevice> bleDeviceList);
}
