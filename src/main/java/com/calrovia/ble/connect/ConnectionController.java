package com.calrovia.ble.connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bluetooth.BluetoothAdapterHelper;
import com.calrovia.ble.bluetooth.gatt.event.ConnectedEvent;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.core.log.BaseLogHelper;
import com.calrovia.ble.device.data.GattResponse;
import com.calrovia.plugin.ble.device.proto.GattUuids;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * One GATT link to one peripheral on Android's Bluetooth API: connect and reconnect, service
 * discovery, and a serial queue of characteristic reads, writes and descriptor writes (Android
 * runs one GATT operation at a time). Every GATT event is handed to the current
 * {@link BaseConnectionCallback}.
 */
public class ConnectionController extends BaseLogHelper {

    /** Services the SDK talks to, in the order they are taken as the main service. */
    public static final UUID[] MAIN_SERVICES = {
            GattUuids.SERVICE_UUID_SCALE_A6,
            GattUuids.SERVICE_UUID_BPM_A6,
            GattUuids.PEDOMETER_SERVICE_UUID_A5,
            GattUuids.PEDOMETER_SERVICE_UUID_WECHAT,
            GattUuids.DEVICE_DFU_SERVICE_UUID,
            GattUuids.APOLLO_DEVICE_DFU_SERVICE_UUID,
            GattUuids.STANDARD_BLOOD_PRESSURE_SERVICE_UUID,
            GattUuids.STANDARD_HEART_RATE_SERVICE_UUID,
    };

    public Context context;
    public String macAddress;
    public String deviceName;
    public BluetoothGatt gatt;
    public BluetoothGattService mainService;
    public BaseConnectionCallback connectionCallback;
    public DeviceConnectState connectState = DeviceConnectState.UNKNOWN;
    public CharacteristicStatus characteristicStatus = CharacteristicStatus.UNKNOWN;
    /** Log record built by the last step and printed by the next appendLog. */
    public LogMessage logBuilder;
    public int reconnectCount;
    public int maxReconnectCount = 3;
    public final Handler handler;
    public final Handler workHandler;

    public final LinkedList<Runnable> gattOperations = new LinkedList<>();
    public boolean gattBusy;
    /** Reads or descriptor writes still outstanding in the current batch. */
    public int batchRemaining;
    /** Counts batches; a batch started from a callback supersedes the one that called it. */
    public int batchId;
    public CharacteristicStatus batchDoneStatus;
    /** Batch of the read now in flight. */
    private int runningBatch;

    public ConnectionController(Context context, String macAddress) {
        this.context = context != null ? context.getApplicationContext() != null ? context.getApplicationContext() : context : null;
        this.macAddress = macAddress;
        this.handler = new Handler(Looper.getMainLooper());
        HandlerThread thread = new HandlerThread("ls-ble-" + macAddress);
        thread.start();
        this.workHandler = new Handler(thread.getLooper());
    }

    // ---- accessors used by ReconnectTask

    public static String getDeviceName(ConnectionController controller) {
        return controller.deviceName != null ? controller.deviceName : controller.macAddress;
    }

    public static void setLogBuilder(ConnectionController controller, LogMessage message) {
        controller.logBuilder = message;
        controller.printLogMessage(message);
    }

    public static LogMessage appendLog(ConnectionController controller, LogMessage previous, String message, LogCategory category, String remark, boolean saveToFile) {
        String device = previous != null ? previous.device : controller.macAddress;
        return controller.getGeneralLogInfo(device, message, category, remark, saveToFile);
    }

    public static LogMessage getLogBuilder(ConnectionController controller) {
        return controller.logBuilder;
    }

    /** The attempt itself, run by {@link ReconnectTask}. */
    public static void reconnect(ConnectionController controller) {
        controller.connect();
    }

    // ---- link

    public void setConnectionCallback(BaseConnectionCallback callback) {
        this.connectionCallback = callback;
    }

    /** Opens the GATT link; false when the address is not a valid remote device. */
    public boolean connect() {
        BluetoothDevice device = BluetoothAdapterHelper.getInstance().getRemoteDevice(macAddress);
        if (device == null || context == null) {
            printLogMessage(getGeneralLogInfo(macAddress, "failed to connect device, no remote device", LogCategory.Warning_Message, null, true));
            return false;
        }
        closeGatt();
        connectState = DeviceConnectState.CONNECTING;
        synchronized (this) {
            gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            return gatt != null;
        }
    }

    /** Drops the current link and connects again, at most maxReconnectCount times in a row. */
    public void reconnect() {
        if (reconnectCount >= maxReconnectCount) {
            printLogMessage(getGeneralLogInfo(macAddress, "reconnect limit reached", LogCategory.Warning_Message, null, true));
            if (connectionCallback != null) connectionCallback.onConnectTimeout(macAddress);
            return;
        }
        reconnectCount++;
        closeGatt();
        handler.postDelayed(new ReconnectTask(this), 1000L);
    }

    public void disconnectGatt() {
        if (gatt != null) {
            connectState = DeviceConnectState.DISCONNECT_REQUEST;
            gatt.disconnect();
        }
    }

    public void closeGatt() {
        synchronized (gattOperations) {
            gattOperations.clear();
            gattBusy = false;
        }
        batchRemaining = 0;
        synchronized (this) {
            if (gatt != null) {
                gatt.close();
                gatt = null;
            }
        }
    }

    public boolean isConnected() {
        return gatt != null && connectState == DeviceConnectState.CONNECTED_SUCCESS;
    }

    // ---- GATT operation queue

    public void enqueue(Runnable operation) {
        synchronized (gattOperations) {
            gattOperations.add(operation);
            if (gattBusy) return;
            gattBusy = true;
        }
        runNext();
    }

    public void operationDone() {
        synchronized (gattOperations) {
            gattBusy = false;
            if (gattOperations.isEmpty()) return;
            gattBusy = true;
        }
        runNext();
    }

    public void runNext() {
        Runnable next;
        synchronized (gattOperations) {
            next = gattOperations.poll();
            if (next == null) {
                gattBusy = false;
                return;
            }
        }
        next.run();
    }

    public BluetoothGattCharacteristic findCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        if (gatt == null) return null;
        if (serviceUuid != null) {
            BluetoothGattService service = gatt.getService(serviceUuid);
            return service != null ? service.getCharacteristic(characteristicUuid) : null;
        }
        for (BluetoothGattService service : gatt.getServices()) {
            BluetoothGattCharacteristic c = service.getCharacteristic(characteristicUuid);
            if (c != null) return c;
        }
        return null;
    }

    /** The first writable characteristic of the main service that is not an acknowledgment one. */
    public BluetoothGattCharacteristic findWriteCharacteristic() {
        BluetoothGattService service = mainService;
        if (service == null) return null;
        BluetoothGattCharacteristic fallback = null;
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
            int p = c.getProperties();
            if ((p & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) continue;
            if (GattUuids.DEVICE_A6_WRITE_ACK_UUID.equals(c.getUuid())) continue;
            if ((p & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) return c;
            if (fallback == null) fallback = c;
        }
        return fallback;
    }

    public void writeCharacteristic(final UUID serviceUuid, final UUID characteristicUuid, final byte[] data) {
        enqueue(new Runnable() {
            @Override
            public void run() {
                BluetoothGattCharacteristic c = characteristicUuid != null ? findCharacteristic(serviceUuid, characteristicUuid) : findWriteCharacteristic();
                if (c == null || data == null || gatt == null) {
                    printLogMessage(getGeneralLogInfo(macAddress, "failed to write characteristic " + characteristicUuid, LogCategory.Warning_Message, null, true));
                    operationDone();
                    return;
                }
                c.setValue(data);
                if (!gatt.writeCharacteristic(c)) operationDone();
            }
        });
    }

    public void writeCommand(byte[] data) {
        writeCharacteristic(null, null, data);
    }

    /** Reads the given characteristics one after another; READ_DONE follows the last one. */
    public void readCharacteristics(final List<BluetoothGattCharacteristic> characteristics) {
        characteristicStatus = CharacteristicStatus.READ_CHARACTERISTIC;
        if (characteristics == null || characteristics.isEmpty()) {
            finishBatch(CharacteristicStatus.READ_DONE, null, null);
            return;
        }
        batchId++;
        batchRemaining = characteristics.size();
        batchDoneStatus = CharacteristicStatus.READ_DONE;
        final int batch = batchId;
        for (final BluetoothGattCharacteristic c : characteristics) {
            enqueue(new Runnable() {
                @Override
                public void run() {
                    runningBatch = batch;
                    if (gatt == null || !gatt.readCharacteristic(c)) {
                        if (batch == batchId) batchStep(c.getService() != null ? c.getService().getUuid() : null, c.getUuid());
                        operationDone();
                    }
                }
            });
        }
    }

    public void readCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        List<BluetoothGattCharacteristic> list = new ArrayList<>();
        BluetoothGattCharacteristic c = findCharacteristic(serviceUuid, characteristicUuid);
        if (c != null) list.add(c);
        readCharacteristics(list);
    }

    /** Reads every readable characteristic of the Device Information service. */
    public void readDeviceInformation() {
        List<BluetoothGattCharacteristic> list = new ArrayList<>();
        BluetoothGattService service = gatt != null ? gatt.getService(GattUuids.DEVICEINFO_SERVICE_UUID) : null;
        if (service != null) {
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) list.add(c);
            }
        }
        readCharacteristics(list);
    }

    /**
     * Turns notifications (or indications) on, or off, for every characteristic of the main
     * service that supports them; ENABLE_DONE (DISABLE_DONE) follows the last descriptor write.
     */
    public void setCharacteristicsNotification(final boolean enable, final boolean indicate) {
        List<BluetoothGattCharacteristic> list = new ArrayList<>();
        if (mainService != null) {
            for (BluetoothGattCharacteristic c : mainService.getCharacteristics()) {
                int p = c.getProperties();
                if ((p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) list.add(c);
            }
        }
        characteristicStatus = enable ? CharacteristicStatus.ENABLE_CHARACTERISTIC : CharacteristicStatus.DISABLE_CHARACTERISTIC;
        CharacteristicStatus done = enable ? CharacteristicStatus.ENABLE_DONE : CharacteristicStatus.DISABLE_DONE;
        if (list.isEmpty()) {
            finishBatch(done, mainService != null ? mainService.getUuid() : null, null);
            return;
        }
        batchId++;
        batchRemaining = list.size();
        batchDoneStatus = done;
        for (final BluetoothGattCharacteristic c : list) {
            enqueue(new Runnable() {
                @Override
                public void run() {
                    BluetoothGattDescriptor descriptor = c.getDescriptor(GattUuids.DESCRIPTOR_UUID);
                    boolean started = false;
                    if (gatt != null && gatt.setCharacteristicNotification(c, enable) && descriptor != null) {
                        boolean useIndicate = indicate && (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                                || (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
                        descriptor.setValue(!enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                                : useIndicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        started = gatt.writeDescriptor(descriptor);
                    }
                    if (!started) {
                        batchStep(c.getService() != null ? c.getService().getUuid() : null, c.getUuid());
                        operationDone();
                    }
                }
            });
        }
    }

    public void batchStep(UUID serviceUuid, UUID characteristicUuid) {
        if (batchRemaining <= 0) return;
        batchRemaining--;
        if (batchRemaining == 0) finishBatch(batchDoneStatus, serviceUuid, characteristicUuid);
    }

    public void finishBatch(CharacteristicStatus status, UUID serviceUuid, UUID characteristicUuid) {
        characteristicStatus = status;
        if (connectionCallback != null) connectionCallback.onCharacteristicStatus(status, true, serviceUuid, characteristicUuid);
    }

    public BluetoothGattService findMainService(BluetoothGatt bluetoothGatt) {
        for (UUID uuid : MAIN_SERVICES) {
            BluetoothGattService service = bluetoothGatt.getService(uuid);
            if (service != null) return service;
        }
        for (BluetoothGattService service : bluetoothGatt.getServices()) {
            if (!GattUuids.DEVICEINFO_SERVICE_UUID.equals(service.getUuid())) return service;
        }
        return null;
    }

    /** Every value read, before the connection callback hears of it. */
    public void onValueRead(UUID serviceUuid, UUID characteristicUuid, byte[] value) {
    }

    /** Called on the link's own thread for every connection state change. */
    public void onLinkStateChanged(DeviceConnectState state) {
        connectState = state;
        if (connectionCallback != null) connectionCallback.onConnectStateChanged(macAddress, state);
    }

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        reconnectCount = 0;
                        onLinkStateChanged(DeviceConnectState.CONNECTED_GATT);
                        g.discoverServices();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        synchronized (gattOperations) {
                            gattOperations.clear();
                            gattBusy = false;
                        }
                        synchronized (ConnectionController.this) {
                            if (gatt == g) {
                                g.close();
                                gatt = null;
                            }
                        }
                        onLinkStateChanged(DeviceConnectState.DISCONNECTED);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        printLogMessage(getGeneralLogInfo(macAddress, "failed to discover services, status=" + status, LogCategory.Warning_Message, null, true));
                        disconnectGatt();
                        return;
                    }
                    mainService = findMainService(g);
                    if (connectionCallback != null) connectionCallback.onConnected(new ConnectedEvent(macAddress, g, mainService));
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, final BluetoothGattCharacteristic c, int status) {
            final byte[] value = c.getValue();
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    UUID serviceUuid = c.getService() != null ? c.getService().getUuid() : null;
                    int batch = runningBatch;
                    onValueRead(serviceUuid, c.getUuid(), value);
                    if (connectionCallback != null) connectionCallback.onCharacteristicRead(serviceUuid, c.getUuid(), value);
                    if (batch == batchId) batchStep(serviceUuid, c.getUuid());
                    operationDone();
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, final BluetoothGattCharacteristic c, final int status) {
            final byte[] value = c.getValue();
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    UUID serviceUuid = c.getService() != null ? c.getService().getUuid() : null;
                    if (connectionCallback != null) connectionCallback.onCharacteristicWrite(serviceUuid, c.getUuid(), value, new GattResponse(status));
                    operationDone();
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, final BluetoothGattDescriptor descriptor, int status) {
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    BluetoothGattCharacteristic c = descriptor.getCharacteristic();
                    UUID serviceUuid = c != null && c.getService() != null ? c.getService().getUuid() : null;
                    batchStep(serviceUuid, c != null ? c.getUuid() : null);
                    operationDone();
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, final BluetoothGattCharacteristic c) {
            final byte[] value = c.getValue() != null ? c.getValue().clone() : null;
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    UUID serviceUuid = c.getService() != null ? c.getService().getUuid() : null;
                    if (connectionCallback != null) connectionCallback.onCharacteristicChanged(serviceUuid, c.getUuid(), value);
                }
            });
        }
    };

    /** Ends the link and its thread; the controller is not used afterwards. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        workHandler.removeCallbacksAndMessages(null);
        closeGatt();
        workHandler.getLooper().quitSafely();
    }
}
