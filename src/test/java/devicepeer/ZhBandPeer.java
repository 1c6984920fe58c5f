package devicepeer;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.zaldevel.ble.BleUuids;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for a band of the ZH family (IW4, TW2, IW1 Lite; the app tells them apart by the
 * advertised name), speaking the band protocol as the project's code writes and parses it
 * (bracelet/service/BleProtocol, BraceletService): frames of an 8-byte header (0xAB, 0, 0, body
 * length, 0, 0, 0, 0) and a body (version, flags, command, 0, payload length, payload), written to
 * the band service's write characteristic and notified on its notify characteristic in packets of
 * at most 20 bytes; bulk data goes to the upload characteristic and is only recorded.
 * <p>
 * The band keeps what it is sent: the bound user (command 17: op 0 asks, op 1 sets, op 2 sets when
 * the code matches the one the band shows; the answer is op, length, user id), the last values of
 * every other command in {@link #settings}, where commands 8 (sedentary reminder), 9 (alarms), 10
 * (brightness), 11 (night mode), 13 (do not disturb) and 15 (language) carry an op byte (0 asks for the values, answered
 * as op and values; 1 sets them), and the Lite alarms set by command 2 are answered to command 21.
 * It accepts a bind request (command 108, answer 1) and answers each named request (command 0x7F,
 * JSON with "request") with its name and result 0 (ready).
 * <p>
 * It holds what it measured: hourly steps by day and active heart rates. The sync's customization
 * request (command 23) is answered with op 0, then the band sends its info (24), the steps of each
 * day (25), the heart rates (26) and the end of the data (28), in the layouts BraceletService reads.
 */
public class ZhBandPeer extends DevicePeer {
    public static final int PACKET_LENGTH = 20;
    static final List<Integer> OP_COMMANDS = Arrays.asList(8, 9, 10, 11, 13, 15);

    public String boundUser = "";
    /** The code the band shows for binding by code; null when it shows none. */
    public String pairingCode;
    /** Whole frames the app wrote, in order. */
    public final List<byte[]> frames = new ArrayList<>();
    /** Values last set, by command (without the op byte). */
    public final Map<Integer, byte[]> settings = new HashMap<>();

    public int battery = 80;
    public int versionCode = 112;
    public int deviceId = 4001;
    /** Steps per hour (24 values) by day. */
    public final Map<java.time.LocalDate, int[]> steps = new java.util.TreeMap<>();
    /** Active heart rates: year-2000, month, day, hour, minute, bpm. */
    public final List<byte[]> heartRates = new ArrayList<>();

    ByteArrayOutputStream frame = new ByteArrayOutputStream();
    int frameLength;

    public ZhBandPeer(String name, String address) {
        super(name, address, BleUuids.SERVICE_UUID);
        // A new band: no alarms, night mode and do not disturb off (0:00 to 0:00).
        settings.put(9, new byte[]{0});
        settings.put(11, new byte[5]);
        settings.put(13, new byte[5]);
        settings.put(2, new byte[0]);
    }

    @Override
    protected List<BluetoothGattService> createServices() {
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        return Arrays.asList(
                service(BleUuids.SERVICE_UUID, characteristic(BleUuids.WRITE_CHAR_UUID, write),
                        characteristic(BleUuids.NOTIFY_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY)),
                service(BleUuids.UPLOAD_SERVICE_UUID, characteristic(BleUuids.UPLOAD_CHARACTERISTIC_UUID,
                        BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)));
    }

    @Override
    protected void onConnect() {
        frameLength = 0;
    }

    /** Joins the written packets into frames. */
    @Override
    protected void onWrite(UUID characteristic, byte[] value) {
        if (!BleUuids.WRITE_CHAR_UUID.equals(characteristic) || value.length == 0) {
            return;
        }
        if (frameLength == 0) {
            if ((value[0] & 0xFF) != 0xAB || value.length < 4) {
                return;
            }
            frameLength = 8 + (value[3] & 0xFF);
            frame.reset();
        }
        frame.write(value, 0, Math.min(value.length, frameLength - frame.size()));
        if (frame.size() == frameLength) {
            frameLength = 0;
            onFrame(frame.toByteArray());
        }
    }

    void onFrame(byte[] bytes) {
        frames.add(bytes);
        if (bytes.length < 13) {
            return;
        }
        int command = bytes[10] & 0xFF;
        byte[] payload = Arrays.copyOfRange(bytes, 13, 13 + Math.min(bytes[12] & 0xFF, bytes.length - 13));
        int op = payload.length > 0 ? payload[0] : -1;
        if (command == 17) {
            bindUser(op, payload);
        } else if (command == 108) {
            answer(108, new byte[]{1});
        } else if (command == 21) {
            answer(21, settings.get(2));
        } else if (command == 23) {
            answer(23, new byte[]{0});
            sendData();
        } else if (command == 0x7F) {
            namedRequest(payload);
        } else if (OP_COMMANDS.contains(command) && op == 0) {
            answer(command, join(new byte[]{0}, settings.getOrDefault(command, new byte[0])));
        } else if (OP_COMMANDS.contains(command)) {
            settings.put(command, Arrays.copyOfRange(payload, 1, payload.length));
        } else {
            settings.put(command, payload);
        }
    }

    void bindUser(int op, byte[] payload) {
        if ((op == 1 || op == 2) && payload.length >= 2) {
            int idLength = Math.min(payload[1] & 0xFF, payload.length - 2);
            String uid = new String(payload, 2, idLength, StandardCharsets.UTF_8);
            int codeAt = 2 + idLength;
            String code = op == 2 && codeAt < payload.length
                    ? new String(payload, codeAt + 1, Math.min(payload[codeAt] & 0xFF, payload.length - codeAt - 1), StandardCharsets.UTF_8)
                    : null;
            if (op == 1 || (pairingCode != null && pairingCode.equals(code))) {
                boundUser = uid;
            }
        }
        byte[] uid = boundUser.getBytes(StandardCharsets.UTF_8);
        answer(17, join(new byte[]{(byte) Math.max(op, 0), (byte) uid.length}, uid));
    }

    void sendData() {
        byte[] info = {(byte) battery, (byte) (versionCode >> 8), (byte) versionCode,
                (byte) (deviceId >> 24), (byte) (deviceId >> 16), (byte) (deviceId >> 8), (byte) deviceId};
        answer(24, join(info, String.valueOf(versionCode).getBytes(StandardCharsets.UTF_8)));
        for (Map.Entry<java.time.LocalDate, int[]> day : steps.entrySet()) {
            byte[] payload = new byte[3 + 48];
            payload[0] = (byte) (day.getKey().getYear() - 2000);
            payload[1] = (byte) day.getKey().getMonthValue();
            payload[2] = (byte) day.getKey().getDayOfMonth();
            for (int hour = 0; hour < 24; hour++) {
                payload[3 + 2 * hour] = (byte) (day.getValue()[hour] >> 8);
                payload[4 + 2 * hour] = (byte) day.getValue()[hour];
            }
            answer(25, payload);
        }
        ByteArrayOutputStream rates = new ByteArrayOutputStream();
        for (byte[] rate : heartRates) {
            rates.write(rate, 0, rate.length);
        }
        answer(26, rates.toByteArray());
        answer(28, new byte[0]);
    }

    void namedRequest(byte[] payload) {
        try {
            JSONObject request = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            if (request.has("request")) {
                JSONObject answer = new JSONObject().put("request", request.getString("request")).put("result", 0);
                answer(0x7F, answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            // Not a named request the band understands: no answer.
        }
    }

    /** The wearer acts on the band (49 ends the call, 50 finds the phone, 51 the shutter): the band says so. */
    public void press(int command) {
        answer(command, new byte[0]);
    }

    /** Notifies one frame of the band, in packets. */
    void answer(int command, byte[] payload) {
        byte[] bytes = new byte[13 + payload.length];
        bytes[0] = (byte) 0xAB;
        bytes[3] = (byte) (payload.length + 5);
        bytes[8] = 1;
        bytes[10] = (byte) command;
        bytes[12] = (byte) payload.length;
        System.arraycopy(payload, 0, bytes, 13, payload.length);
        for (int i = 0; i < bytes.length; i += PACKET_LENGTH) {
            notify(BleUuids.NOTIFY_CHAR_UUID, Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + PACKET_LENGTH)));
        }
    }

    static byte[] join(byte[] head, byte[] tail) {
        byte[] joined = Arrays.copyOf(head, head.length + tail.length);
        System.arraycopy(tail, 0, joined, head.length, tail.length);
        return joined;
    }
}
