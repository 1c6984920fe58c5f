package devicepeer;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.calrovia.plugin.ble.device.proto.GattUuids;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for an IW1 / IW1 Pro tracker speaking the A5 protocol as the project's tracker plugin
 * writes and parses it (com/calrovia/plugin/ble/device/proto/A5): a packet is the command version
 * AA 01, the content (command byte and data) and an XOR check byte, sent in frames of at most 20
 * bytes (serial number, frame index, frame count, up to 16 bytes of the packet) on the A5
 * service's indicate characteristic; the app writes its packets to the write characteristic.
 * <p>
 * When the app turns indications on, the tracker logs in (command 02, bond state, pair mode 5). A
 * tracker not yet bound pairs: the app's accepting answer (02, 01, mode) makes it send its code
 * (7B, its hex digits as bytes); the app gives the code back (7B, 01, or 00 when its code differs, code
 * as text) and the tracker asks for the confirmation (E3, 0 when the code matched; 1 otherwise, which
 * ends the pairing), which the app sends with the user's weight and
 * height (E3, 01, hundredths); then the tracker is bound. A bound tracker answers the app's
 * accepting answer (02, 01) by describing itself (command 50: its MAC, bound flag, model, firmware
 * and hardware version), which the app answers with the user's body data (50: gender, age, height
 * and weight in hundredths) that the tracker keeps in {@link #userInfo}.
 * <p>
 * Packets the app starts (serial 8000: settings, queries) are kept by command in {@link #settings};
 * a login reset (6E 00) makes the tracker log in again. A query (6B, count, data commands) makes it
 * upload what it measured of each kind asked for, each packet answered by the app with the command
 * and 01: {@link #daySteps} (command 1B), {@link #hourSteps} (57), {@link #heartRates} (53),
 * {@link #exercises} (5A), {@link #sleeps} (55), each kind closed by an upload-done notice (60,
 * kind). A reply with status 00 is counted in {@link #refused}. The battery is read from the ANCS
 * service's FCC8 characteristic (flag 2, level, millivolts); model and versions from the Device
 * Information service.
 */
public class A5TrackerPeer extends DevicePeer {
    public String model = "IW1";
    public String firmware = "V123";
    public String hardware = "HW01";
    public int battery = 77;
    /** Bound to the app's phone; a tracker that is not pairs first (see above). */
    public boolean bound = true;
    public String pairingCode = "4721";
    /** The pair confirmation the app sent (E3, 1, weight and height in hundredths). */
    public byte[] pairedBody;
    /** Steps of each day: its UTC start (seconds), steps, calories (tenths of kcal), metres, resting heart rate. */
    public final List<long[]> daySteps = new ArrayList<>();
    /** Steps of each hour, as daySteps. */
    public final List<long[]> hourSteps = new ArrayList<>();
    /** Heart-rate runs: start UTC, seconds between values, then the values. */
    public final List<int[]> heartRates = new ArrayList<>();
    /** Exercises: category, start UTC, stop UTC, steps, metres, calories (tenths of kcal), average and maximum heart rate, the percent of the time in each of five heart-rate zones. */
    public final List<long[]> exercises = new ArrayList<>();
    /** Nights: bed UTC, get-up UTC, deep, light, REM and awake minutes. */
    public final List<long[]> sleeps = new ArrayList<>();
    /** The user's body data the app sent (the content of its 50 packet). */
    public byte[] userInfo;
    /** Contents (command first) of the packets the app wrote, replies included. */
    public final List<byte[]> received = new ArrayList<>();
    public int refused;
    /** The last packet the app started, by command (settings, queries). */
    public final Map<Integer, byte[]> settings = new HashMap<>();

    int serial = 1;
    final ByteArrayOutputStream packet = new ByteArrayOutputStream();

    public A5TrackerPeer(String name, String address) {
        super(name, address, GattUuids.PEDOMETER_SERVICE_UUID_A5);
    }

    @Override
    protected List<BluetoothGattService> createServices() {
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        return Arrays.asList(
                service(GattUuids.PEDOMETER_SERVICE_UUID_A5,
                        characteristic(GattUuids.PEDOMETER_A5_INDICATE_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_INDICATE),
                        characteristic(GattUuids.PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID, write),
                        characteristic(GattUuids.PEDOMETER_A5_READ_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_READ)),
                service(GattUuids.DEVICEINFO_SERVICE_UUID,
                        characteristic(GattUuids.DEVICEINFO_SERVICE_MODEL_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_READ),
                        characteristic(GattUuids.DEVICEINFO_SERVICE_FIRMWARE_REVISION_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_READ),
                        characteristic(GattUuids.DEVICEINFO_SERVICE_HARDWARE_REVISION_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_READ),
                        characteristic(GattUuids.DEVICEINFO_SERVICE_SOFTWARE_REVISION_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_READ)),
                service(GattUuids.SERVICE_UUID_ANCS,
                        characteristic(GattUuids.CHARACTERISTIC_UUID_ANCS_TEXT_WRITE, write),
                        characteristic(GattUuids.CHARACTERISTIC_UUID_ANCS_TEXT_INDICATE, BluetoothGattCharacteristic.PROPERTY_INDICATE),
                        characteristic(GattUuids.CHARACTERISTIC_UUID_ANCS_TEXT_READ, BluetoothGattCharacteristic.PROPERTY_READ)));
    }

    @Override
    protected void onConnect() {
        packet.reset();
    }

    @Override
    protected byte[] onRead(UUID characteristic) {
        if (GattUuids.CHARACTERISTIC_UUID_ANCS_TEXT_READ.equals(characteristic)) {
            // flag (2: the level is the tracker's own), level, voltage in millivolts
            int millivolts = 3600 + battery * 6;
            return new byte[]{2, (byte) battery, (byte) (millivolts >> 8), (byte) millivolts};
        }
        if (GattUuids.PEDOMETER_A5_READ_CHARACTERISTIC_UUID.equals(characteristic)) {
            return new byte[]{20, 0};
        }
        String text = GattUuids.DEVICEINFO_SERVICE_MODEL_CHARACTERISTIC_UUID.equals(characteristic) ? model
                : GattUuids.DEVICEINFO_SERVICE_HARDWARE_REVISION_CHARACTERISTIC_UUID.equals(characteristic) ? hardware
                : GattUuids.DEVICEINFO_SERVICE_FIRMWARE_REVISION_CHARACTERISTIC_UUID.equals(characteristic)
                || GattUuids.DEVICEINFO_SERVICE_SOFTWARE_REVISION_CHARACTERISTIC_UUID.equals(characteristic) ? firmware : "";
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    protected void onSubscribe(UUID characteristic) {
        if (GattUuids.PEDOMETER_A5_INDICATE_CHARACTERISTIC_UUID.equals(characteristic)) {
            // login: command, bond state, pair mode (5: the tracker shows and confirms its own code)
            send(new byte[]{0x02, (byte) (bound ? 1 : 0), 5});
        }
    }

    /** Joins the frames of a packet; a complete packet with a good check byte is handled. */
    @Override
    protected void onWrite(UUID characteristic, byte[] value) {
        if (!GattUuids.PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID.equals(characteristic) || value.length <= 4) {
            return;
        }
        if (value[2] == 1) {
            packet.reset();
        }
        packet.write(value, 4, value.length - 4);
        if (value[2] != value[3]) {
            return;
        }
        byte[] body = packet.toByteArray();
        byte check = 0;
        for (int i = 0; i < body.length - 1; i++) {
            check ^= body[i];
        }
        // the command version is left out by a link that has not heard the tracker yet
        int from = body.length > 2 && (body[0] & 0xFF) == 0xAA && body[1] == 1 ? 2 : 0;
        if (body.length < from + 2 || check != body[body.length - 1]) {
            return;
        }
        int sn = (value[0] & 0xFF) << 8 | (value[1] & 0xFF);
        onPacket(sn, Arrays.copyOfRange(body, from, body.length - 1));
    }

    /** A packet of the app: a reply to one of the tracker's (echoing its serial) or its own (8000). */
    void onPacket(int sn, byte[] content) {
        received.add(content);
        int command = content[0] & 0xFF;
        if (command == 0x50 && content.length >= 7) {
            userInfo = content;
        } else if (sn == 0x8000) {
            // the app's own packets are taken as written; a login reset (6E 00) makes it log in again
            settings.put(command, content);
            if (command == 0x6E && content.length > 1 && content[1] == 0) {
                onSubscribe(GattUuids.PEDOMETER_A5_INDICATE_CHARACTERISTIC_UUID);
            } else if (command == 0x6B) {
                for (int i = 2; i < content.length && i < 2 + (content[1] & 0xFF); i++) {
                    upload(content[i] & 0xFF);
                }
            }
        } else if (command != 0x7B && content.length >= 2 && content[1] == 0) {
            refused++;
        } else if (command == 0x02 && !bound) {
            send(join(new byte[]{0x7B}, java.util.HexFormat.of().parseHex(pairingCode)));
        } else if (command == 0x7B) {
            // the app gives back the code it got from the tracker or from its QR code, as text
            boolean matches = pairingCode.equalsIgnoreCase(new String(content, 2, content.length - 2, StandardCharsets.US_ASCII));
            send(new byte[]{(byte) 0xE3, (byte) (matches ? 0 : 1)});
        } else if (command == 0xE3 && content.length >= 6) {
            bound = true;
            pairedBody = content;
        } else if (command == 0x02) {
            byte[] mac = new byte[6];
            String[] parts = address.split(":");
            for (int i = 0; i < 6; i++) {
                mac[i] = (byte) Integer.parseInt(parts[i], 16);
            }
            ByteArrayOutputStream info = new ByteArrayOutputStream();
            info.write(0x50);
            info.write(mac, 0, 6);
            info.write(bound ? 1 : 0);
            for (String text : new String[]{model, firmware, hardware}) {
                byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
                info.write(bytes.length);
                info.write(bytes, 0, bytes.length);
            }
            send(info.toByteArray());
        }
    }

    /** Uploads the records of one kind the app asked for (by its data command), then says it is done. */
    void upload(int kind) {
        List<long[]> steps = kind == 0x1B ? daySteps : kind == 0x57 ? hourSteps : new ArrayList<>();
        for (int i = 0; i < steps.size(); i++) {
            long[] hour = steps.get(i);
            send(ByteBuffer.allocate(17).put((byte) kind).putShort((short) (steps.size() - 1 - i)).put((byte) 1)
                    .putInt((int) hour[0]).putInt((int) hour[1]).putShort((short) hour[2]).putShort((short) hour[3]).put((byte) hour[4]).array());
        }
        for (int i = 0; kind == 0x53 && i < heartRates.size(); i++) {
            int[] run = heartRates.get(i);
            ByteBuffer data = ByteBuffer.allocate(10 + run.length - 2).put((byte) 0x53).putInt(run[0]).put((byte) run[1])
                    .putShort((short) (heartRates.size() - 1 - i)).putShort((short) (run.length - 2));
            for (int v = 2; v < run.length; v++) {
                data.put((byte) run[v]);
            }
            send(data.array());
        }
        for (int i = 0; kind == 0x5A && i < exercises.size(); i++) {
            long[] e = exercises.get(i);
            send(ByteBuffer.allocate(30).put((byte) 0x5A).put((byte) e[0]).putShort((short) (exercises.size() - 1 - i)).putInt((int) e[1])
                    .putInt((int) e[2]).putInt((int) e[3]).putInt((int) e[4]).putShort((short) e[5]).put((byte) e[6]).put((byte) e[7])
                    .put((byte) e[8]).put((byte) e[9]).put((byte) e[10]).put((byte) e[11]).put((byte) e[12]).array());
        }
        for (int i = 0; kind == 0x55 && i < sleeps.size(); i++) {
            long[] night = sleeps.get(i);
            send(ByteBuffer.allocate(21).put((byte) 0x55).putShort((short) (sleeps.size() - 1 - i)).putInt((int) night[0]).putInt((int) night[1])
                    .putShort((short) night[2]).putShort((short) night[3]).putShort((short) night[4]).putShort((short) night[5])
                    .put((byte) 0).put((byte) 0).array());
        }
        send(new byte[]{0x60, (byte) kind});
    }

    /** Indicates one packet of the tracker in frames, under a serial number of its own. */
    public void send(byte[] content) {
        sendFrames(content, false);
    }

    /** Sends a packet whose check byte is wrong, as a garbled radio link would deliver it. */
    public void sendCorrupted(byte[] content) {
        sendFrames(content, true);
    }

    void sendFrames(byte[] content, boolean corrupt) {
        sendFrames(serial++, content, corrupt);
    }

    void sendFrames(int sn, byte[] content, boolean corrupt) {
        byte[] body = new byte[content.length + 3];
        body[0] = (byte) 0xAA;
        body[1] = 0x01;
        System.arraycopy(content, 0, body, 2, content.length);
        for (int i = 0; i < body.length - 1; i++) {
            body[body.length - 1] ^= body[i];
        }
        if (corrupt) {
            body[body.length - 1] ^= 0x5A;
        }
        int count = (body.length + 15) / 16;
        for (int index = 0; index < count; index++) {
            byte[] frame = new byte[4 + Math.min(16, body.length - index * 16)];
            frame[0] = (byte) (sn >> 8);
            frame[1] = (byte) sn;
            frame[2] = (byte) (index + 1);
            frame[3] = (byte) count;
            System.arraycopy(body, index * 16, frame, 4, frame.length - 4);
            notify(GattUuids.PEDOMETER_A5_INDICATE_CHARACTERISTIC_UUID, frame);
        }
    }

    static byte[] join(byte[] head, byte[] tail) {
        byte[] joined = Arrays.copyOf(head, head.length + tail.length);
        System.arraycopy(tail, 0, joined, head.length, tail.length);
        return joined;
    }

    /** The commands of the packets the app wrote, in order. */
    public List<Integer> commands() {
        List<Integer> commands = new ArrayList<>();
        for (byte[] content : received) {
            commands.add(content[0] & 0xFF);
        }
        return commands;
    }
}
