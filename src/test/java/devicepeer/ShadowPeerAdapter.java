package devicepeer;

import android.bluetooth.BluetoothAdapter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.util.Arrays;
import java.util.UUID;

/**
 * Host part of the device stand-ins: Robolectric's BluetoothAdapter keeps the callbacks of
 * startLeScan but reports nothing to them; here a started scan hears each DevicePeer in range that
 * advertises the asked-for services, once, on the main looper. Everything else is Robolectric's.
 */
@Implements(BluetoothAdapter.class)
public class ShadowPeerAdapter extends ShadowBluetoothAdapter {

    @Implementation
    @Override
    protected boolean startLeScan(UUID[] serviceUuids, BluetoothAdapter.LeScanCallback callback) {
        if (!super.startLeScan(serviceUuids, callback)) {
            return false;
        }
        for (DevicePeer peer : DevicePeers.all()) {
            if (serviceUuids == null || peer.advertisedServices.containsAll(Arrays.asList(serviceUuids))) {
                DevicePeer.post(() -> {
                    if (getLeScanCallbacks().contains(callback)) {
                        callback.onLeScan(peer.device(), peer.rssi, peer.advertisement());
                    }
                });
            }
        }
        return true;
    }
}
