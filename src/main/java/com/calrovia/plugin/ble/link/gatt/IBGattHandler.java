package com.calrovia.plugin.ble.link.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calrovia.plugin.ble.data.LSErrorCode;
import com.calrovia.plugin.ble.device.logic.push.PushMessage;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.plugin.ble.link.log.BaseLogger;
import com.calrovia.plugin.ble.link.log.LogType;
import com.calrovia.plugin.ble.utils.CharacteristicUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * Runs the GATT operations of one protocol worker one at a time. A worker queues reads, writes,
 * notification switches and MTU requests; handleNextBluetoothGattEvent starts the next one once
 * the previous has completed, and each completion is reported to the worker through the post*
 * methods. Read, enable and disable groups end with a ReadDone, EnableDone or DisableDone marker.
 * Parsed data, state changes and push results are handed to the GattConnection the worker runs on.
 */
public abstract class IBGattHandler extends BaseLogger implements PushListener {
    /**
     * Payload of one write at the default 23-byte ATT MTU.
     */
    public static final int DEFAULT_PACKET_SIZE = 20;
    public static final int GATT_OPERATION_TIMEOUT = 10000;

    public String mDeviceAddress;
    public Context mContext;
    public Handler mWorkerHandler;
    public GattConfig gattConfig;
    public GattConnection gattClient;
    public GattService mDeviceGattService;
    public boolean isFirmwareUpdating;
    public LinkedList<GattEvent> gattEventQueue = new LinkedList<>();
    public GattEvent currentGattEvent;
    public Runnable operationTimeoutTask = new Runnable() {
        @Override
        public void run() {
            onOperationTimeout();
        }
    };

    public IBGattHandler(String address) {
        this.mDeviceAddress = address;
    }

    public void init(Context context, Handler handler, GattConfig config) {
        this.mContext = context;
        this.mWorkerHandler = handler;
        this.gattConfig = config;
    }

    /**
     * Called once the services of the link are known; every earlier queued operation is dropped.
     */
    public void onConnected(GattConnection connection, GattService service, int retryCount) {
        this.gattClient = connection;
        this.mDeviceGattService = service;
        clearBluetoothGattEventQueue();
    }

    public void onDisconnect(CancelReason reason) {
        clearBluetoothGattEventQueue();
    }

    /**
     * The link's task timed out or its retries ran out: queued operations are dropped.
     */
    public void onCancel(int reason) {
        clearBluetoothGattEventQueue();
    }

    public boolean isFirmwareUpdating() {
        return isFirmwareUpdating;
    }

    public String getCurrentStatus() {
        return currentGattEvent != null ? currentGattEvent.toString() : "idle";
    }

    public abstract boolean getReconnectPermission(int reconnectCount);

    public abstract String getWriteCharacteristicStatus();

    public abstract boolean isEnableLogUpgradeFileAllData(UUID characteristicUUID, int cmd, byte[] value);

    public abstract void postPushMessage(PushMessage message);

    public abstract void postCharacteristicChange(UUID serviceUUID, UUID characteristicUUID, byte[] value);

    public abstract void postCharacteristicRead(UUID serviceUUID, UUID characteristicUUID, byte[] value);

    public abstract void postCharacteristicWrite(UUID serviceUUID, UUID characteristicUUID, byte[] value, GattWriteResult writeResult);

    public abstract void postGattOperationTimeout(CharacteristicAction action, GattEvent event);

    public abstract void postHandleMessage(Message msg);

    public abstract void postMtuChanged(BluetoothGatt gatt, int mtu, int status);

    public abstract void postCharacteristicActionStateChange(CharacteristicAction action, UUID serviceUUID, UUID characteristicUUID);

    public BluetoothGatt getGatt() {
        return gattClient != null ? gattClient.getGatt() : null;
    }

    /**
     * The characteristic with this short name ("A501", "2A28") in any service of the link.
     */
    public BluetoothGattCharacteristic findCharacteristic(String name) {
        BluetoothGatt gatt = getGatt();
        if (gatt == null || name == null || gatt.getServices() == null) return null;
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if (name.equalsIgnoreCase(CharacteristicUtils.getCharacteristicName(characteristic.getUuid()))) {
                    return characteristic;
                }
            }
        }
        return null;
    }

    public BluetoothGattCharacteristic findCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGatt gatt = getGatt();
        if (gatt == null || serviceUuid == null || characteristicUuid == null) return null;
        BluetoothGattService service = gatt.getService(serviceUuid);
        return service != null ? service.getCharacteristic(characteristicUuid) : null;
    }

    /**
     * Queues a read of each named characteristic the device has, then ReadDone. False when none of
     * them is found.
     */
    public synchronized boolean readCharacteristic(List<String> names) {
        if (names == null) return false;
        int count = 0;
        for (String name : names) {
            BluetoothGattCharacteristic characteristic = findCharacteristic(name);
            if (characteristic != null) {
                gattEventQueue.add(new GattEvent(CharacteristicAction.ReadCharacteristic, characteristic.getService().getUuid(), characteristic.getUuid()));
                count++;
            }
        }
        if (count == 0) return false;
        gattEventQueue.add(new GattEvent(CharacteristicAction.ReadDone, null, null));
        handleNextBluetoothGattEvent();
        return true;
    }

    public synchronized void enableCharacteristic(List<String> names, Queue<BluetoothGattCharacteristic> characteristics) {
        switchCharacteristics(names, characteristics, true);
    }

    public synchronized void enableCharacteristic(List<String> names, UUID serviceUuid) {
        switchCharacteristics(names, mDeviceGattService != null ? mDeviceGattService.getCharacteristics() : null, true);
    }

    public synchronized void disableCharacteristic(List<String> names, Queue<BluetoothGattCharacteristic> characteristics) {
        switchCharacteristics(names, characteristics, false);
    }

    public synchronized void disableCharacteristic(List<String> names, UUID serviceUuid) {
        switchCharacteristics(names, mDeviceGattService != null ? mDeviceGattService.getCharacteristics() : null, false);
    }

    /**
     * Queues a notification switch for each notifying or indicating characteristic, limited to the
     * named ones when names is given, then the EnableDone or DisableDone marker.
     */
    private void switchCharacteristics(List<String> names, Queue<BluetoothGattCharacteristic> characteristics, boolean enable) {
        if (characteristics != null) {
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                int properties = characteristic.getProperties();
                boolean canNotify = (properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0;
                String name = CharacteristicUtils.getCharacteristicName(characteristic.getUuid());
                if (!canNotify || (names != null && !names.contains(name))) continue;
                UUID service = characteristic.getService() != null ? characteristic.getService().getUuid() : null;
                gattEventQueue.add(new GattEvent(enable ? CharacteristicAction.EnableCharacteristic : CharacteristicAction.DisableCharacteristic, service, characteristic.getUuid()));
            }
        }
        gattEventQueue.add(new GattEvent(enable ? CharacteristicAction.EnableDone : CharacteristicAction.DisableDone, null, null));
        handleNextBluetoothGattEvent();
    }

    public synchronized boolean requestMtu(int mtu) {
        if (getGatt() == null) return false;
        GattEvent event = new GattEvent(CharacteristicAction.RequestMtu, null, null);
        event.mtu = mtu;
        gattEventQueue.add(event);
        handleNextBluetoothGattEvent();
        return true;
    }

    /**
     * Queues the data as one write.
     */
    public synchronized void writeBytes(byte[] data, UUID service, UUID characteristic, int writeType, int cmd, String msgKey) {
        GattEvent event = new GattEvent(CharacteristicAction.WriteCharacteristic, service, characteristic);
        event.data = data;
        event.writeType = writeType;
        event.writeResult = new GattWriteResult(1, 1, cmd, msgKey);
        gattEventQueue.add(event);
    }

    /**
     * Queues the data as writes of at most DEFAULT_PACKET_SIZE bytes, numbered 1 to count.
     */
    public synchronized void writePacket(byte[] data, UUID service, UUID characteristic, int writeType, int cmd, String msgKey) {
        int count = (data.length + DEFAULT_PACKET_SIZE - 1) / DEFAULT_PACKET_SIZE;
        for (int index = 0; index < count; index++) {
            int from = index * DEFAULT_PACKET_SIZE;
            int to = Math.min(data.length, from + DEFAULT_PACKET_SIZE);
            byte[] packet = new byte[to - from];
            System.arraycopy(data, from, packet, 0, packet.length);
            GattEvent event = new GattEvent(CharacteristicAction.WriteCharacteristic, service, characteristic);
            event.data = packet;
            event.writeType = writeType;
            event.writeResult = new GattWriteResult(index + 1, count, cmd, msgKey);
            gattEventQueue.add(event);
        }
    }

    public Queue<GattEvent> getBluetoothGattEventQueue() {
        return gattEventQueue;
    }

    public synchronized void clearBluetoothGattEventQueue() {
        gattEventQueue.clear();
        currentGattEvent = null;
        cancelOperationTimeout();
    }

    /**
     * Starts the next queued operation unless one is still running. Markers are reported at once.
     */
    public synchronized void handleNextBluetoothGattEvent() {
        while (currentGattEvent == null && !gattEventQueue.isEmpty()) {
            GattEvent event = gattEventQueue.poll();
            CharacteristicAction action = event.getAction();
            if (action == CharacteristicAction.ReadDone || action == CharacteristicAction.EnableDone || action == CharacteristicAction.DisableDone) {
                postCharacteristicActionStateChange(action, mDeviceGattService != null ? mDeviceGattService.getServiceUuid() : null, null);
                continue;
            }
            if (startOperation(event)) {
                currentGattEvent = event;
                if (mWorkerHandler != null) {
                    mWorkerHandler.postDelayed(operationTimeoutTask, GATT_OPERATION_TIMEOUT);
                }
            } else {
                printLogMessage(getGeneralLogInfo(mDeviceAddress, "failed to start gatt operation=" + event, LogType.Warning_Message, null, true));
                if (action == CharacteristicAction.WriteCharacteristic && event.getWriteResult() != null && event.getWriteResult().isCallbackEnabled()) {
                    onSettingPushResults(mDeviceAddress, event.getWriteResult().getMsgKey(), false, LSErrorCode.DeviceNotConnected);
                }
            }
        }
    }

    private boolean startOperation(GattEvent event) {
        BluetoothGatt gatt = getGatt();
        if (gatt == null) return false;
        CharacteristicAction action = event.getAction();
        if (action == CharacteristicAction.RequestMtu) {
            return gatt.requestMtu(event.mtu);
        }
        BluetoothGattCharacteristic characteristic = findCharacteristic(event.getServiceUuid(), event.getCharacteristicUuid());
        if (characteristic == null) return false;
        if (action == CharacteristicAction.ReadCharacteristic) {
            return gatt.readCharacteristic(characteristic);
        }
        if (action == CharacteristicAction.WriteCharacteristic) {
            characteristic.setWriteType(event.writeType);
            characteristic.setValue(event.getData());
            if (isEnableLogUpgradeFileAllData(event.getCharacteristicUuid(), event.getWriteResult().getCmd(), event.getData())) {
                printLogMessage(getGeneralLogInfo(mDeviceAddress, "write=" + CharacteristicUtils.getCharacteristicName(event.getCharacteristicUuid()) + ", data=" + com.calrovia.ble.parser.ByteUtils.toHexString(event.getData()),
                        event.writeType == BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE ? LogType.Write_No_Response : LogType.Write_Response, null, false));
            }
            return gatt.writeCharacteristic(characteristic);
        }
        boolean enable = action == CharacteristicAction.EnableCharacteristic;
        gatt.setCharacteristicNotification(characteristic, enable);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(GattUuids.DESCRIPTOR_UUID);
        if (descriptor == null) return false;
        if (!enable) {
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        } else {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        }
        return gatt.writeDescriptor(descriptor);
    }

    private synchronized GattEvent finishOperation(CharacteristicAction action) {
        GattEvent event = currentGattEvent;
        if (event == null || event.getAction() != action) return null;
        currentGattEvent = null;
        cancelOperationTimeout();
        return event;
    }

    private void cancelOperationTimeout() {
        if (mWorkerHandler != null) {
            mWorkerHandler.removeCallbacks(operationTimeoutTask);
        }
    }

    public void onOperationTimeout() {
        GattEvent event;
        synchronized (this) {
            event = currentGattEvent;
            currentGattEvent = null;
        }
        if (event == null) return;
        printLogMessage(getSupperLogInfo(mDeviceAddress, "gatt operation timeout=" + event, LogType.Warning_Message, null, true));
        postGattOperationTimeout(event.getAction(), event);
    }

    public void onCharacteristicChanged(UUID serviceUuid, UUID characteristicUuid, byte[] value) {
        postCharacteristicChange(serviceUuid, characteristicUuid, value);
    }

    public void onCharacteristicRead(UUID serviceUuid, UUID characteristicUuid, byte[] value, int status) {
        finishOperation(CharacteristicAction.ReadCharacteristic);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            postCharacteristicRead(serviceUuid, characteristicUuid, value);
        }
        handleNextBluetoothGattEvent();
    }

    public void onCharacteristicWrite(UUID serviceUuid, UUID characteristicUuid, byte[] value, int status) {
        GattEvent event = finishOperation(CharacteristicAction.WriteCharacteristic);
        GattWriteResult writeResult = event != null ? event.getWriteResult() : null;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            postCharacteristicWrite(serviceUuid, characteristicUuid, value, writeResult);
        } else if (writeResult != null && writeResult.isCallbackEnabled()) {
            onSettingPushResults(mDeviceAddress, writeResult.getMsgKey(), false, LSErrorCode.WriteDataTimeout);
        }
        handleNextBluetoothGattEvent();
    }

    public void onDescriptorWrite(UUID serviceUuid, UUID characteristicUuid, int status) {
        GattEvent event = currentGattEvent;
        CharacteristicAction action = event != null ? event.getAction() : null;
        if (action != CharacteristicAction.EnableCharacteristic && action != CharacteristicAction.DisableCharacteristic) return;
        finishOperation(action);
        postCharacteristicActionStateChange(action, serviceUuid, characteristicUuid);
        handleNextBluetoothGattEvent();
    }

    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        finishOperation(CharacteristicAction.RequestMtu);
        postMtuChanged(gatt, mtu, status);
        handleNextBluetoothGattEvent();
    }

    /**
     * Hands parsed data to the connection's listener.
     */
    public void callbackDeviceData(Object data) {
        if (gattClient != null) {
            gattClient.invokeCallback(data);
        }
    }

    public void callbackConnectState(ConnectState state) {
        if (gattClient != null) {
            gattClient.updateState(mDeviceAddress, state);
        }
    }

    public void cancelTaskTimeout() {
        if (gattClient != null) {
            gattClient.cancelTimeout();
        }
    }

    /**
     * Drops the queued operations and takes the link down.
     */
    public void cancelDeviceConnected(CancelReason reason) {
        printLogMessage(getGeneralLogInfo(mDeviceAddress, "cancel device connected,reason=" + reason, LogType.Warning_Message, null, true));
        clearBluetoothGattEventQueue();
        cancelTaskTimeout();
        if (gattClient != null) {
            gattClient.closeGatt(reason);
        }
    }

    @Override
    public void onFilePushProgressChanged(String mac, String transId, int progress) {
        if (gattClient != null) gattClient.onFilePushProgressChanged(mac, transId, progress);
    }

    @Override
    public void onFilePushStateChanged(String mac, String transId, int state, int code) {
        if (gattClient != null) gattClient.onFilePushStateChanged(mac, transId, state, code);
    }

    @Override
    public void onSettingPushResults(String mac, String item, boolean isSuccess, LSErrorCode errorCode) {
        if (gattClient != null) gattClient.onSettingPushResults(mac, item, isSuccess, errorCode);
    }

    @Override
    public void onSettingPushResponse(String mac, String cmd, Object entity) {
        if (gattClient != null) gattClient.onSettingPushResponse(mac, cmd, entity);
    }
}
