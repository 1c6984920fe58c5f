package cn.galvilio.icdevicemanager.manager.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ICBaseEvent;
import cn.galvilio.icdevicemanager.notify.ICNotificationCenter;
import cn.galvilio.icdevicemanager.notify.ble.ICBlePublishEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePReadDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePScanModel;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePSetNotifyModel;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUConnectModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUReadDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUReadRSSIModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanDeviceModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUScanServiceModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUSetNotifyModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUStateModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUWriteDataResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The SDK's Bluetooth layer. It carries out the ICBlePublishEvents the workers post (scan,
 * connect, discover, notify, read, write, RSSI) on Android's Bluetooth LE API and posts what
 * happens as ICBleUploadEvents with the same identifier, which is the device address. GATT
 * operations of one device run one after another.
 */
@SuppressLint("MissingPermission")
public class ICBleManager implements ICNotificationCenter.ICNotificationCallBack {

    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** One connected (or connecting) device: its GATT and its pending operations. */
    public static class GattLink {
        public final String identifier;
        public BluetoothGatt gatt;
        public final LinkedList<Runnable> operations = new LinkedList<>();
        public boolean busy;

        public GattLink(String identifier) {
            this.identifier = identifier;
        }
    }

    public final Context context;
    public final BluetoothAdapter adapter;
    public final Map<String, GattLink> links = new HashMap<>();
    public String scanIdentifier;
    public ScanCallback scanCallback;

    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                postStateChanged();
            }
        }
    };

    public ICBleManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        this.adapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        this.context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        ICNotificationCenter.subscribe(ICBlePublishEvent.class, this);
    }

    public ICConstant.ICBleState getBleState() {
        return adapter != null && adapter.isEnabled()
                ? ICConstant.ICBleState.ICBleStatePoweredOn : ICConstant.ICBleState.ICBleStatePoweredOff;
    }

    /** Posts the current adapter state to every subscriber (identifier null). */
    public void postStateChanged() {
        ICBleUStateModel model = new ICBleUStateModel();
        model.state = getBleState();
        post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeStateChanged, null, model, null);
    }

    @Override
    public void onNotificationCallBack(ICBaseEvent baseEvent) {
        ICBlePublishEvent event = (ICBlePublishEvent) baseEvent;
        switch (event.type) {
            case ICBlePublishEventTypeStartScan:
                startScan(event.identifier);
                break;
            case ICBlePublishEventTypeStopScan:
                stopScan();
                break;
            case ICBlePublishEventTypeConnect:
                connect(event.identifier);
                break;
            case ICBlePublishEventTypeDisconnect:
                disconnect(event.identifier);
                break;
            case ICBlePublishEventTypeDiscoverService:
                discoverServices(event.identifier);
                break;
            case ICBlePublishEventTypeDiscoverCharacteristic:
                discoverCharacteristics(event.identifier, (ICBlePScanModel) event.model);
                break;
            case ICBlePublishEventTypeSetNotify:
                setNotify(event.identifier, (ICBlePSetNotifyModel) event.model);
                break;
            case ICBlePublishEventTypeReadValue:
                read(event.identifier, (ICBlePReadDataModel) event.model);
                break;
            case ICBlePublishEventTypeWriteValue:
                write(event.identifier, (ICBlePWriteDataModel) event.model);
                break;
            case ICBlePublishEventTypeReadRSSI:
                enqueue(event.identifier, link -> {
                    if (!link.gatt.readRemoteRssi()) {
                        next(link);
                    }
                });
                break;
            default:
                break;
        }
    }

    public void startScan(String identifier) {
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        if (scanCallback != null) {
            scanner.stopScan(scanCallback);
        }
        scanIdentifier = identifier;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                ICBleUScanDeviceModel model = new ICBleUScanDeviceModel();
                model.macAddr = result.getDevice().getAddress();
                model.name = result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null
                        ? result.getScanRecord().getDeviceName() : result.getDevice().getName();
                model.rssi = result.getRssi();
                model.advData = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
                post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeScanDevice, scanIdentifier, model, null);
            }
        };
        scanner.startScan(scanCallback);
    }

    public void stopScan() {
        if (scanCallback != null && adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
        scanCallback = null;
        scanIdentifier = null;
    }

    public void connect(String identifier) {
        if (adapter == null || identifier == null || !BluetoothAdapter.checkBluetoothAddress(identifier.toUpperCase())) {
            postConnect(identifier, ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected,
                    new IllegalStateException("bluetooth unavailable or bad address"));
            return;
        }
        GattLink link;
        synchronized (links) {
            link = links.get(identifier.toUpperCase());
            if (link != null) {
                return;
            }
            link = new GattLink(identifier);
            links.put(identifier.toUpperCase(), link);
        }
        BluetoothDevice device = adapter.getRemoteDevice(identifier.toUpperCase());
        link.gatt = device.connectGatt(context, false, new LinkCallback(link));
        if (link.gatt == null) {
            synchronized (links) {
                if (links.get(identifier.toUpperCase()) == link) {
                    links.remove(identifier.toUpperCase());
                }
            }
            postConnect(identifier, ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected,
                    new IllegalStateException("gatt connection not created"));
        }
    }

    public void disconnect(String identifier) {
        GattLink link = identifier == null ? null : links.get(identifier.toUpperCase());
        if (link == null) {
            postConnect(identifier, ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected, null);
            return;
        }
        if (link.gatt != null) {
            link.gatt.disconnect();
        }
    }

    public void discoverServices(String identifier) {
        GattLink link = identifier == null ? null : links.get(identifier.toUpperCase());
        if (link == null || link.gatt == null || !link.gatt.discoverServices()) {
            post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeDiscoverService, identifier, null,
                    new IllegalStateException("service discovery not started"));
        }
    }

    /** Answers at once from the services already discovered. */
    public void discoverCharacteristics(String identifier, ICBlePScanModel model) {
        GattLink link = identifier == null ? null : links.get(identifier.toUpperCase());
        for (String service : model.services()) {
            BluetoothGattService gattService = link == null || link.gatt == null ? null
                    : link.gatt.getService(UUID.fromString(service));
            if (gattService == null) {
                post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeDiscoverCharacteristic, identifier, null,
                        new IllegalStateException("no service " + service));
                continue;
            }
            ICBleUScanCharacteristicModel result = new ICBleUScanCharacteristicModel();
            result.service = service;
            result.characteristics = new ArrayList<>();
            for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics()) {
                result.characteristics.add(toModel(characteristic));
            }
            post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeDiscoverCharacteristic, identifier, result, null);
        }
    }

    public void setNotify(String identifier, ICBlePSetNotifyModel model) {
        enqueue(identifier, link -> {
            BluetoothGattCharacteristic characteristic = find(link, model.service, model.characteristic);
            BluetoothGattDescriptor descriptor = characteristic == null ? null : characteristic.getDescriptor(CLIENT_CONFIG);
            if (characteristic == null || !link.gatt.setCharacteristicNotification(characteristic, model.enable)) {
                post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeSetNotify, link.identifier, null,
                        new IllegalStateException("cannot set notify on " + model.characteristic));
                next(link);
                return;
            }
            if (descriptor == null) {
                ICBleUSetNotifyModel result = new ICBleUSetNotifyModel();
                result.service = model.service;
                result.characteristic = toModel(characteristic);
                post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeSetNotify, link.identifier, result, null);
                next(link);
                return;
            }
            descriptor.setValue(model.enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            if (!link.gatt.writeDescriptor(descriptor)) {
                post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeSetNotify, link.identifier, null,
                        new IllegalStateException("descriptor write not started"));
                next(link);
            }
        });
    }

    public void read(String identifier, ICBlePReadDataModel model) {
        enqueue(identifier, link -> {
            BluetoothGattCharacteristic characteristic = find(link, model.service, model.characteristic);
            if (characteristic == null || !link.gatt.readCharacteristic(characteristic)) {
                post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeReadData, link.identifier, null,
                        new IllegalStateException("cannot read " + model.characteristic));
                next(link);
            }
        });
    }

    public void write(String identifier, ICBlePWriteDataModel model) {
        enqueue(identifier, link -> {
            BluetoothGattCharacteristic characteristic = find(link, model.service, model.characteristic);
            if (characteristic == null) {
                post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeWriteData, link.identifier, null,
                        new IllegalStateException("no characteristic " + model.characteristic));
                next(link);
                return;
            }
            characteristic.setWriteType(model.type == ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse
                    ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            characteristic.setValue(model.data);
            if (!link.gatt.writeCharacteristic(characteristic)) {
                post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeWriteData, link.identifier, null,
                        new IllegalStateException("write not started"));
                next(link);
            }
        });
    }

    public interface GattOperation {
        void run(GattLink link);
    }

    public void enqueue(String identifier, GattOperation operation) {
        GattLink link;
        synchronized (links) {
            link = identifier == null ? null : links.get(identifier.toUpperCase());
        }
        if (link == null || link.gatt == null) {
            return;
        }
        synchronized (link) {
            link.operations.add(() -> operation.run(link));
            if (link.busy) {
                return;
            }
            link.busy = true;
        }
        next(link, false);
    }

    public void next(GattLink link) {
        next(link, true);
    }

    /** Runs the link's next pending operation; finished says the running one has completed. */
    public void next(GattLink link, boolean finished) {
        Runnable operation;
        synchronized (link) {
            if (finished && link.operations.isEmpty()) {
                link.busy = false;
                return;
            }
            operation = link.operations.poll();
            if (operation == null) {
                link.busy = false;
                return;
            }
        }
        operation.run();
    }

    public BluetoothGattCharacteristic find(GattLink link, String service, String characteristic) {
        BluetoothGattService gattService = link.gatt.getService(UUID.fromString(service));
        return gattService == null ? null : gattService.getCharacteristic(UUID.fromString(characteristic));
    }

    public static ICBleCharacteristicModel toModel(BluetoothGattCharacteristic characteristic) {
        ICBleCharacteristicModel model = new ICBleCharacteristicModel();
        model.uuid = characteristic.getUuid().toString();
        int properties = characteristic.getProperties();
        if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
            model.property |= ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyRead.getValue();
        }
        if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
            model.property |= ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWriteWithoutResponse.getValue();
        }
        if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
            model.property |= ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWrite.getValue();
        }
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            model.property |= ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyNotify.getValue();
        }
        return model;
    }

    public void postConnect(String identifier, ICConstant.ICDeviceConnectState state, Exception error) {
        ICBleUConnectModel model = new ICBleUConnectModel();
        model.state = state;
        post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeConnectChanged, identifier, model, error);
    }

    public void post(ICBleUploadEvent.ICBleUploadEventType type, String identifier, ICBleUBaseModel model, Exception error) {
        ICNotificationCenter.post(ICBleUploadEvent.create(type, identifier, model, error));
    }

    /** GATT callback of one link. */
    public class LinkCallback extends BluetoothGattCallback {
        public final GattLink link;

        public LinkCallback(GattLink link) {
            this.link = link;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                ICLoggerHandler.logInfo(link.identifier, "connected");
                postConnect(link.identifier, ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected, null);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                ICLoggerHandler.logInfo(link.identifier, "disconnected, status %d", status);
                synchronized (links) {
                    if (links.get(link.identifier.toUpperCase()) == link) {
                        links.remove(link.identifier.toUpperCase());
                    }
                }
                gatt.close();
                postConnect(link.identifier, ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected,
                        status == BluetoothGatt.GATT_SUCCESS ? null : new IllegalStateException("gatt status " + status));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            ICBleUScanServiceModel model = new ICBleUScanServiceModel();
            model.services = new ArrayList<>();
            for (BluetoothGattService service : gatt.getServices()) {
                model.services.add(service.getUuid().toString());
            }
            post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeDiscoverService, link.identifier, model,
                    status == BluetoothGatt.GATT_SUCCESS ? null : new IllegalStateException("gatt status " + status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            ICBleUSetNotifyModel model = new ICBleUSetNotifyModel();
            model.service = descriptor.getCharacteristic().getService().getUuid().toString();
            model.characteristic = toModel(descriptor.getCharacteristic());
            post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeSetNotify, link.identifier, model,
                    status == BluetoothGatt.GATT_SUCCESS ? null : new IllegalStateException("gatt status " + status));
            next(link);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            ICBleUWriteDataResultModel model = new ICBleUWriteDataResultModel();
            model.service = characteristic.getService().getUuid().toString();
            model.characteristic = toModel(characteristic);
            post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeWriteData, link.identifier, model,
                    status == BluetoothGatt.GATT_SUCCESS ? null : new IllegalStateException("gatt status " + status));
            next(link);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            postData(characteristic, characteristic.getValue(),
                    status == BluetoothGatt.GATT_SUCCESS ? null : new IllegalStateException("gatt status " + status));
            next(link);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            postData(characteristic, characteristic.getValue(), null);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            ICBleUReadRSSIModel model = new ICBleUReadRSSIModel();
            model.rssi = rssi;
            post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeReadRSSI, link.identifier, model,
                    status == BluetoothGatt.GATT_SUCCESS ? null : new IllegalStateException("gatt status " + status));
            next(link);
        }

        public void postData(BluetoothGattCharacteristic characteristic, byte[] value, Exception error) {
            ICBleUReadDataModel model = new ICBleUReadDataModel();
            model.data = value == null ? null : value.clone();
            model.service = characteristic.getService().getUuid().toString();
            model.characteristic = toModel(characteristic);
            post(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeReadData, link.identifier, model, error);
        }
    }
}
