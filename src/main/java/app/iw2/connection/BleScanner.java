/*
 * Collects nearby devices whose advertised name contains IW2 into a list during a scan. The scan
 * listener filters each result and skips duplicates by address. StopScanTask later reads the list
 * and the handler: it stops the scan, clears pending handler work and hands the list to the
 * caller.
 */
package app.iw2.connection;

import android.os.Handler;

import com.hb.devices.bo.HbBleDevice;

import java.util.ArrayList;
import java.util.List;

import app.ble.model.BleDevice;
import app.ble.sync.BleScanner.ScanListener;
import app.device.enums.PairingMode;
import app.log.Logger;
import app.bluetooth.prompt.StringUtils;

public class BleScanner
{
    public static BleScanner instance;
    public ScanListener scanCallback = new ScanListener()
    {
        @Override
        public void onDeviceFound(BleDevice result)
        {
            Logger.logObject("IW2扫描---onSearchResults", result, false);
            // A result without an address or a name is dropped, and so is one whose name lacks
            // IW2.
            if (result != null && !StringUtils.isEmpty(result.mDeviceAddress) && !StringUtils.isEmpty(result.mDeviceName))
            {
                if (!result.mDeviceName.contains("IW2")) return;
                boolean exists = false;
                // Addresses are compared ignoring case, so aa:bb and AA:BB count as one device;
                // the first report's RSSI is kept and later reports don't update it.
                for (HbBleDevice dev : devices)
                {
                    if (dev.getDeviceAddress().equalsIgnoreCase(result.mDeviceAddress)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists)
                {
                    List<HbBleDevice> list = devices;
                    // Each stored entry gets the fixed name and type IW2, not the advertised name,
                    // and hand pairing mode.
                    HbBleDevice device = new HbBleDevice();
                    device.setDeviceAddress(result.mDeviceAddress);
                    device.setDeviceName("IW2");
                    device.setDeviceType("IW2");
                    device.setRssi(result.mRssi);
                    device.setModeEnum(PairingMode.HAND_MODE);
                    list.add(device);
                }
            }
        }

        @Override
        public void onFinish()
        {
            Logger.logInfoWithTag("IW2扫描---", "onFinish", false);
        }
    };
    public Handler handler = new Handler();
    public List<HbBleDevice> devices = new ArrayList<>();
    
}
