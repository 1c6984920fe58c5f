// Stand-in for wandersnail android-bluetooth (cn.wandersnail.bluetooth.BTManager, not served): bond state and bonding
// through Android's Bluetooth API, and one Connection per device address.
package cn.wandersnail.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.HashMap;
import java.util.Map;

public class BTManager {
    private static final BTManager INSTANCE = new BTManager();
    private final Map<String, Connection> mConnections = new HashMap<>();

    public static BTManager getInstance() {
        return INSTANCE;
    }

    public int getBondState(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return BluetoothDevice.BOND_NONE;
        }
        return adapter.getRemoteDevice(address).getBondState();
    }

    public boolean createBond(BluetoothDevice device) {
        return device.createBond();
    }

    public synchronized Connection createConnection(BluetoothDevice device) {
        Connection connection = mConnections.get(device.getAddress());
        if (connection == null) {
            connection = new Connection(device);
            mConnections.put(device.getAddress(), connection);
        }
        return connection;
    }

    public synchronized void disconnectConnection(String address) {
        Connection connection = mConnections.get(address);
        if (connection != null) {
            connection.disconnect();
        }
    }

    public synchronized void releaseConnection(String address) {
        Connection connection = mConnections.remove(address);
        if (connection != null) {
            connection.disconnect();
        }
    }

    public synchronized void releaseAllConnections() {
        for (Connection connection : mConnections.values()) {
            connection.disconnect();
        }
        mConnections.clear();
    }
}
