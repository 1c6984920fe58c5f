package devicepeer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for a Bluetooth LE device (band, watch, scale, jump rope) behind Android's Bluetooth API
 * as Robolectric shadows it; no device is rebuilt. A peer advertises a name, an address, service
 * UUIDs and manufacturer data: scans find it while it is registered with {@link DevicePeers#add},
 * connectGatt to its address reaches it, and service discovery finds the GATT services it offers.
 * Every write of the app is recorded in {@link #written} and handed to {@link #onWrite}, which
 * answers from the peer's own state through {@link #notify}; reads get {@link #onRead}'s value.
 * One subclass per protocol family.
 */
public abstract class DevicePeer {

    /** One write of the app: the characteristic and the bytes written to it. */
    public static class Write {
        public final UUID characteristic;
        public final byte[] value;

        Write(UUID characteristic, byte[] value) {
            this.characteristic = characteristic;
            this.value = value;
        }
    }

    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final String BASE_UUID_TAIL = "-0000-1000-8000-00805f9b34fb";

    public final String name;
    public final String address;
    public final List<UUID> advertisedServices = new ArrayList<>();
    /** Manufacturer-specific advertising data by company id. */
    public final Map<Integer, byte[]> manufacturerData = new LinkedHashMap<>();
    public int rssi = -60;
    public final List<Write> written = new ArrayList<>();
    /** The app's current link to this peer and the services offered on it; null before any. */
    public BluetoothGatt gatt;
    public List<BluetoothGattService> services = new ArrayList<>();

    protected DevicePeer(String name, String address, UUID... advertisedServices) {
        this.name = name;
        this.address = address;
        this.advertisedServices.addAll(Arrays.asList(advertisedServices));
    }

    /** The GATT services the device offers, built afresh for each connection. */
    protected abstract List<BluetoothGattService> createServices();

    /** The app wrote value to the characteristic. */
    protected abstract void onWrite(UUID characteristic, byte[] value);

    /** The value a read of the characteristic gets. */
    protected byte[] onRead(UUID characteristic) {
        return new byte[0];
    }

    /** The app turned notifications or indications of the characteristic on. */
    protected void onSubscribe(UUID characteristic) {
    }

    /** A new link is up (before the app hears of it). */
    protected void onConnect() {
    }

    public BluetoothDevice device() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    /** Sends value as a notification of the characteristic over the current link, if it is up. */
    public void notify(UUID characteristic, byte[] value) {
        BluetoothGatt link = gatt;
        BluetoothGattCharacteristic target = find(characteristic);
        if (link == null || target == null) {
            return;
        }
        byte[] copy = value.clone();
        post(() -> {
            ShadowBluetoothGatt shadow = Shadow.extract(link);
            if (shadow.isConnected() && !shadow.isClosed()) {
                target.setValue(copy);
                shadow.getGattCallback().onCharacteristicChanged(link, target, copy);
            }
        });
    }

    /** Advertising data: complete local name, service UUIDs, manufacturer data (AD structures). */
    public byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 0x09, name.getBytes(StandardCharsets.UTF_8));
        for (UUID uuid : advertisedServices) {
            ByteBuffer bytes = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
            if (uuid.toString().endsWith(BASE_UUID_TAIL) && uuid.toString().startsWith("0000")) {
                field(out, 0x03, bytes.putShort((short) (uuid.getMostSignificantBits() >>> 32)).array(), 2);
            } else {
                field(out, 0x07, bytes.putLong(uuid.getLeastSignificantBits()).putLong(uuid.getMostSignificantBits()).array(), 16);
            }
        }
        for (Map.Entry<Integer, byte[]> entry : manufacturerData.entrySet()) {
            byte[] data = new byte[entry.getValue().length + 2];
            data[0] = (byte) (int) entry.getKey();
            data[1] = (byte) (entry.getKey() >> 8);
            System.arraycopy(entry.getValue(), 0, data, 2, entry.getValue().length);
            field(out, 0xFF, data);
        }
        return out.toByteArray();
    }

    public ScanResult scanResult() {
        return new ScanResult(device(), ScanRecord.parseFromBytes(advertisement()), rssi, SystemClock.elapsedRealtimeNanos());
    }

    protected static BluetoothGattService service(UUID uuid, BluetoothGattCharacteristic... characteristics) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            service.addCharacteristic(characteristic);
        }
        return service;
    }

    /** A characteristic; one that notifies or indicates gets its client configuration descriptor. */
    protected static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if (notifies(characteristic)) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        return characteristic;
    }

    /** connectGatt reached this peer: it offers its services on the new link and accepts it. */
    void connect(BluetoothGatt newGatt) {
        gatt = newGatt;
        services = createServices();
        onConnect();
        ShadowBluetoothGatt shadow = Shadow.extract(newGatt);
        for (BluetoothGattService service : services) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if (notifies(characteristic)) {
                    shadow.allowCharacteristicNotification(characteristic);
                }
            }
        }
        post(() -> {
            if (!shadow.isClosed()) {
                shadow.notifyConnection(address);
            }
        });
    }

    void write(UUID characteristic, byte[] value) {
        written.add(new Write(characteristic, value.clone()));
        onWrite(characteristic, value.clone());
    }

    BluetoothGattCharacteristic find(UUID characteristic) {
        for (BluetoothGattService service : services) {
            BluetoothGattCharacteristic found = service.getCharacteristic(characteristic);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean notifies(BluetoothGattCharacteristic characteristic) {
        return (characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0;
    }

    /** The device answers later, as a radio does: on the main looper, after the current call. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void field(ByteArrayOutputStream out, int type, byte[] data) {
        field(out, type, data, data.length);
    }

    static void field(ByteArrayOutputStream out, int type, byte[] data, int length) {
        out.write(length + 1);
        out.write(type);
        out.write(data, 0, length);
    }
}
