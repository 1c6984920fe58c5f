package devicepeer;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Host part of the device stand-ins: Robolectric's BluetoothLeScanner reports the scan results it
 * was given to each scan that starts, through the scan's filters; here each DevicePeer in range
 * is given to it as a result before a scan starts.
 */
@Implements(BluetoothLeScanner.class)
public class ShadowPeerLeScanner extends ShadowBluetoothLeScanner {
    final Set<DevicePeer> advertised = new HashSet<>();

    @Implementation
    @Override
    protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        for (DevicePeer peer : DevicePeers.all()) {
            if (advertised.add(peer)) {
                addScanResult(peer.scanResult());
            }
        }
        super.startScan(filters, settings, callback);
    }
}
