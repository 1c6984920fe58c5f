package devicepeer;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.calrovia.plugin.ble.device.proto.GattUuids;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for a smart scale of the A6 family (GBF-2008-BF), speaking the A6 frames as the LS BLE
 * SDK's code writes and reads them (A6ProtocolHandler): control byte (sequence; bit 7 on
 * acknowledgments), length of what follows, command (2 bytes, big-endian), payload. The app writes
 * to A624 and acknowledges on A622; the scale indicates on A621. It offers the Device Information
 * service, a feature (A641) and a battery level (A640).
 * <p>
 * The scale keeps what it is told: whether it is registered (RegisterDeviceID with an id), the
 * bound user number (Binding; Unbinding clears it), the user info, clock and unit pushed to it,
 * each answered (ResponseDeviceID, ResponseBind, ResponseUnbind, ResponseSetting); a scale bound to
 * nobody whose clock is set asks its user to confirm the bind, who does (ResponseBind). Once the app
 * subscribes to A621 it asks to log in (RequestAuth with its 4-byte key).
 * <p>
 * It measures: {@link #stepOn} sends the live (unsettled) weights of a weighing, then the settled
 * measurement (MeasureData) with the weight in hundredths of a kilogram, the time, the bound user
 * and the impedance, in the flag layout DataParser.parseWeightDataA3 reads.
 */
public class ScalePeer extends DevicePeer {
    public static final UUID A6_SERVICE = GattUuids.SERVICE_UUID_SCALE_A6;
    public static final UUID NOTIFY = GattUuids.CHARACTERISTIC_UUID_A6_NOTIFY;
    public static final UUID WRITE = GattUuids.CHARACTERISTIC_UUID_A6_WRITE;
    public static final UUID WRITE_ACK = GattUuids.CHARACTERISTIC_UUID_A6_WRITE_ACK;
    public static final int FLAG_USER = 1 << 2, FLAG_UTC = 1 << 3, FLAG_IMPEDANCE = 1 << 14, FLAG_REALTIME = 1 << 15;

    public boolean registered;
    public int boundUser;
    public byte[] userInfo;
    public long clock;
    public int unit;
    public int resets;
    public int battery = 76;
    public String firmware = "A6-1.0.3";
    public final byte[] key = {0x12, 0x34, 0x56, 0x78};
    /** Commands the app sent, in order. */
    public final List<Integer> commands = new ArrayList<>();
    int sequence;

    public ScalePeer(String address) {
        super("GBF-2008-BF", address, GattUuids.SERVICE_UUID_SCALE_A6);
    }

    @Override
    protected List<BluetoothGattService> createServices() {
        int read = BluetoothGattCharacteristic.PROPERTY_READ;
        List<BluetoothGattCharacteristic> info = new ArrayList<>();
        for (UUID uuid : new UUID[]{GattUuids.DEVICEINFO_SERVICE_MODEL_CHARACTERISTIC_UUID, GattUuids.DEVICEINFO_SERVICE_SERIAL_NUMBER_CHARACTERISTIC_UUID,
                GattUuids.DEVICEINFO_SERVICE_FIRMWARE_REVISION_CHARACTERISTIC_UUID, GattUuids.DEVICEINFO_SERVICE_MANUFACTURER_CHARACTERISTIC_UUID}) {
            info.add(characteristic(uuid, read));
        }
        return Arrays.asList(service(GattUuids.DEVICEINFO_SERVICE_UUID, info.toArray(new BluetoothGattCharacteristic[0])),
                service(A6_SERVICE, characteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_INDICATE),
                        characteristic(WRITE_ACK, BluetoothGattCharacteristic.PROPERTY_WRITE),
                        characteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE),
                        characteristic(GattUuids.CHARACTERISTIC_UUID_A6_FEATURE, read),
                        characteristic(GattUuids.CHARACTERISTIC_UUID_A6_BATTERY, read)));
    }

    @Override
    protected byte[] onRead(UUID characteristic) {
        if (GattUuids.CHARACTERISTIC_UUID_A6_BATTERY.equals(characteristic)) return new byte[]{(byte) battery};
        if (GattUuids.CHARACTERISTIC_UUID_A6_FEATURE.equals(characteristic)) return new byte[]{0, 0, 0, 0x0F};
        if (GattUuids.DEVICEINFO_SERVICE_FIRMWARE_REVISION_CHARACTERISTIC_UUID.equals(characteristic)) return text(firmware);
        if (GattUuids.DEVICEINFO_SERVICE_MODEL_CHARACTERISTIC_UUID.equals(characteristic)) return text(name);
        if (GattUuids.DEVICEINFO_SERVICE_SERIAL_NUMBER_CHARACTERISTIC_UUID.equals(characteristic)) return text(address.replace(":", ""));
        return text("Scale Works");
    }

    @Override
    protected void onSubscribe(UUID characteristic) {
        if (NOTIFY.equals(characteristic)) send(0x0007, key);
    }

    @Override
    protected void onWrite(UUID characteristic, byte[] value) {
        if (!WRITE.equals(characteristic) || value.length < 4 || (value[0] & 0x80) != 0) return;
        int command = ((value[2] & 0xFF) << 8) | (value[3] & 0xFF);
        byte[] payload = Arrays.copyOfRange(value, 4, value.length);
        commands.add(command);
        switch (command) {
            case 0x0001: // RegisterDeviceID: asked for the id, or given one to register under
                if (payload.length > 0) registered = true;
                send(0x0002, new byte[]{0});
                break;
            case 0x0003: // Binding
                boundUser = payload.length > 0 ? payload[0] & 0xFF : 1;
                send(0x0004, new byte[0]);
                break;
            case 0x0005: // Unbinding
                boundUser = 0;
                send(0x0006, new byte[]{0});
                break;
            case 0x1001:
                userInfo = payload;
                send(0x1000, new byte[0]);
                break;
            case 0x1002:
                clock = payload.length >= 4 ? ByteBuffer.wrap(payload).getInt() & 0xFFFFFFFFL : 0;
                send(0x1000, new byte[0]);
                // a scale bound to nobody asks its user to confirm the bind, who does
                if (boundUser == 0) send(0x0004, new byte[0]);
                break;
            case 0x1004:
                unit = payload.length > 0 ? payload[0] : 0;
                send(0x1000, new byte[0]);
                break;
            case 0x100A: // PushReset
                resets++;
                boundUser = 0;
                userInfo = null;
                send(0x1000, new byte[0]);
                break;
            default: // ResponseAuth, ResponseInit: nothing to answer
        }
    }

    /**
     * A weighing: the live weights climb to the weight, then the settled measurement follows,
     * stamped with the scale's clock (the time it was set to, else now).
     */
    public void stepOn(double kg, int impedance) {
        int hundredths = (int) Math.round(kg * 100);
        long now = clock > 0 ? clock : System.currentTimeMillis() / 1000;
        send(0x4802, measurement(hundredths / 2, FLAG_REALTIME, now, impedance));
        send(0x4802, measurement(hundredths, FLAG_USER | FLAG_UTC | FLAG_IMPEDANCE, now, impedance));
    }

    /** remain count, flag, weight, then the fields the flag names in flag-bit order. */
    public byte[] measurement(int hundredths, int flag, long utc, int impedance) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(0);
        out.writeBytes(ByteBuffer.allocate(4).putInt(flag).array());
        out.write(hundredths >> 8);
        out.write(hundredths);
        if ((flag & FLAG_USER) != 0) out.write(boundUser);
        if ((flag & FLAG_UTC) != 0) out.writeBytes(ByteBuffer.allocate(4).putInt((int) utc).array());
        if ((flag & FLAG_IMPEDANCE) != 0) {
            out.write(impedance >> 8);
            out.write(impedance);
        }
        return out.toByteArray();
    }

    /** Indicates one frame of the scale. */
    public void send(int command, byte[] payload) {
        byte[] frame = new byte[4 + payload.length];
        sequence = (sequence + 1) & 0x7F;
        frame[0] = (byte) sequence;
        frame[1] = (byte) (2 + payload.length);
        frame[2] = (byte) (command >> 8);
        frame[3] = (byte) command;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        notify(NOTIFY, frame);
    }

    static byte[] text(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
