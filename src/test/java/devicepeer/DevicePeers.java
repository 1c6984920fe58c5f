package devicepeer;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import app.permission.PermissionUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The device stand-ins in range of the phone (see DevicePeer): scans find them (ShadowPeerAdapter,
 * ShadowPeerLeScanner), connectGatt to their address reaches them, and ShadowPeerGatt hands them
 * what the app writes and reads. The list belongs to one run of the app: a new application (the
 * next test) starts with none, as Robolectric forgets its Bluetooth devices then too.
 */
public final class DevicePeers {
    static Application owner;
    static final List<DevicePeer> peers = new ArrayList<>();

    private DevicePeers() {
    }

    /** Puts the peer in range: it advertises and accepts connections. */
    public static <T extends DevicePeer> T add(T peer) {
        all().add(peer);
        BluetoothDevice device = peer.device();
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(peer.name);
        shadow.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadow.setGattConnectionInterceptor(peer::connect);
        return peer;
    }

    public static List<DevicePeer> all() {
        if (owner != RuntimeEnvironment.getApplication()) {
            owner = RuntimeEnvironment.getApplication();
            peers.clear();
        }
        return peers;
    }

    /**
     * The phone as a user has set it up for a band: Bluetooth on, location on, and the Bluetooth
     * and location permissions the app asks for granted.
     */
    public static void phoneReady() {
        Application application = RuntimeEnvironment.getApplication();
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        org.robolectric.Shadows.shadowOf(application).grantPermissions(PermissionUtils.bluetoothPermissions);
        org.robolectric.Shadows.shadowOf(application).grantPermissions(PermissionUtils.locationPermissions);
        android.location.LocationManager location = (android.location.LocationManager) application.getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    }

    /** The peer at the other end of the link, or null. */
    static DevicePeer linkedTo(BluetoothGatt gatt) {
        for (DevicePeer peer : all()) {
            if (peer.gatt == gatt) {
                return peer;
            }
        }
        return null;
    }
}
