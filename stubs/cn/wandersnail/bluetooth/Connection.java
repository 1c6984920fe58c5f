// Stand-in for wandersnail android-bluetooth (cn.wandersnail.bluetooth.Connection, not served): a classic Bluetooth
// (RFCOMM) link to one device, opened on a worker thread; the outcome is posted to the main thread.
package cn.wandersnail.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.UUID;

public class Connection {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final BluetoothDevice mDevice;
    private volatile BluetoothSocket mSocket;

    Connection(BluetoothDevice device) {
        mDevice = device;
    }


    public boolean isConnected() {
        BluetoothSocket socket = mSocket;
        return socket != null && socket.isConnected();
    }

    public void connect(final UUID uuid, final ConnectCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BluetoothSocket socket = mDevice.createRfcommSocketToServiceRecord(uuid == null ? SPP_UUID : uuid);
                    socket.connect();
                    mSocket = socket;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                } catch (final IOException | SecurityException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(String.valueOf(e.getMessage()), e);
                        }
                    });
                }
            }
        }, "spp-connect").start();
    }

    public void disconnect() {
        BluetoothSocket socket = mSocket;
        mSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
