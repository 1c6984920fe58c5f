package com.calrovia.plugin.ble.link.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;

import com.calrovia.plugin.ble.data.LSProtocolType;
import com.calrovia.plugin.ble.device.proto.ProtocolRegistry;
import com.calrovia.plugin.ble.link.BluetoothAdapterAccess;
import com.calrovia.plugin.ble.link.log.BaseLogger;
import com.calrovia.plugin.ble.link.log.LogType;

import java.util.List;
import java.util.UUID;

/**
 * Opens and closes the BluetoothGatt of each GattConnection and turns the gatt callbacks into
 * calls on the connection and its worker, always on the connection's worker thread.
 */
public class GattConnectionManager extends BaseLogger {
    public static GattConnectionManager instance;

    public static synchronized GattConnectionManager getInstance() {
        if (instance == null) {
            instance = new GattConnectionManager();
        }
        return instance;
    }

    /**
     * Starts a connect for the connection's device. A missing device or a disabled adapter fails
     * the connection at once.
     */
    public void connect(String mac, GattConnection connection) {
        if (connection == null) return;
        BluetoothDevice device = connection.getDevice();
        if (device == null || !BluetoothAdapterAccess.getInstance().isBluetoothEnabled()) {
            printLogMessage(getGeneralLogInfo(mac, "failed to connect device,no device or bluetooth off.", LogType.Warning_Message, null, true));
            connection.notifyListener();
            return;
        }
        if (connection.getGattCallback() == null) {
            connection.setGattCallback(new LinkCallback(connection));
        }
        connection.updateState(mac, ConnectState.Connecting);
        printLogMessage(getGeneralLogInfo(mac, "connect device=" + mac + ", count=" + connection.getRetryCount(), LogType.Operating_Msg, null, true));
        BluetoothGatt gatt = device.connectGatt(connection.context, false, connection.getGattCallback(), BluetoothDevice.TRANSPORT_LE);
        connection.gatt = gatt;
        connection.closing = false;
    }

    public void disconnect(BluetoothGatt gatt, String mac, boolean refresh) {
        if (gatt == null) return;
        printLogMessage(getGeneralLogInfo(mac, "disconnect gatt=" + mac, LogType.Operating_Msg, null, true));
        gatt.disconnect();
    }

    public void closeGatt(String mac, BluetoothGatt gatt, boolean refresh) {
        if (gatt == null) return;
        printLogMessage(getGeneralLogInfo(mac, "close gatt=" + mac, LogType.Operating_Msg, null, true));
        gatt.close();
    }

    /**
     * The service a protocol is known for, else the first service that is not one of the
     * standard generic access, generic attribute or device information services.
     */
    public static BluetoothGattService findMainService(BluetoothGatt gatt) {
        List<BluetoothGattService> services = gatt.getServices();
        if (services == null || services.isEmpty()) return null;
        for (BluetoothGattService service : services) {
            if (ProtocolRegistry.getInstance().getProtocolType(service.getUuid()) != LSProtocolType.Unknown) {
                return service;
            }
        }
        for (BluetoothGattService service : services) {
            String shortName = service.getUuid().toString().substring(4, 8);
            if (!"1800".equals(shortName) && !"1801".equals(shortName) && !"180a".equals(shortName)) {
                return service;
            }
        }
        return services.get(0);
    }

    /**
     * Gatt callback of one connection.
     */
    public static class LinkCallback extends BluetoothGattCallback {
        public final GattConnection connection;

        public LinkCallback(GattConnection connection) {
            this.connection = connection;
        }

        private void post(Runnable runnable) {
            Handler handler = connection.workerHandler;
            if (handler == null || !handler.post(runnable)) {
                runnable.run();
            }
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            post(new Runnable() {
                @Override
                public void run() {
                    String mac = connection.getDeviceMac();
                    if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                        connection.handleGattStateChange(mac, gatt, ConnectState.GattConnected);
                        int delay = connection.getConfig().getServiceDiscoveryDelayTime();
                        connection.workerHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gatt.discoverServices();
                            }
                        }, delay);
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                        gatt.close();
                        connection.handleGattStateChange(mac, gatt, ConnectState.Disconnected);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        gatt.disconnect();
                        return;
                    }
                    BluetoothGattService service = findMainService(gatt);
                    connection.startWorker(connection.getDeviceMac(), gatt, new GattService(gatt, service));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            final UUID service = characteristic.getService() != null ? characteristic.getService().getUuid() : null;
            final UUID uuid = characteristic.getUuid();
            final byte[] value = characteristic.getValue();
            post(new Runnable() {
                @Override
                public void run() {
                    IBGattHandler handler = connection.getGattHandler();
                    if (handler != null) handler.onCharacteristicChanged(service, uuid, value);
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
            final UUID service = characteristic.getService() != null ? characteristic.getService().getUuid() : null;
            final UUID uuid = characteristic.getUuid();
            final byte[] value = characteristic.getValue();
            post(new Runnable() {
                @Override
                public void run() {
                    IBGattHandler handler = connection.getGattHandler();
                    if (handler != null) handler.onCharacteristicRead(service, uuid, value, status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
            final UUID service = characteristic.getService() != null ? characteristic.getService().getUuid() : null;
            final UUID uuid = characteristic.getUuid();
            final byte[] value = characteristic.getValue();
            post(new Runnable() {
                @Override
                public void run() {
                    IBGattHandler handler = connection.getGattHandler();
                    if (handler != null) handler.onCharacteristicWrite(service, uuid, value, status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, final int status) {
            BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
            final UUID service = characteristic != null && characteristic.getService() != null ? characteristic.getService().getUuid() : null;
            final UUID uuid = characteristic != null ? characteristic.getUuid() : null;
            post(new Runnable() {
                @Override
                public void run() {
                    IBGattHandler handler = connection.getGattHandler();
                    if (handler != null) handler.onDescriptorWrite(service, uuid, status);
                }
            });
        }

        @Override
        public void onMtuChanged(final BluetoothGatt gatt, final int mtu, final int status) {
            post(new Runnable() {
                @Override
                public void run() {
                    IBGattHandler handler = connection.getGattHandler();
                    if (handler != null) handler.onMtuChanged(gatt, mtu, status);
                }
            });
        }
    }
}
