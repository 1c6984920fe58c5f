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
 * at most 20 bytes; bulk data goes to the upload characteristic (see onUploadPacket).
 * <p>
 * The band keeps what it is sent: the bound user (command 17: op 0 asks, op 1 sets, op 2 sets when
 * the code matches the one the band shows; the answer is op, length, user id), the last values of
 * every other command in {@link #settings}, where commands 8 (sedentary reminder), 9 (alarms), 10
 * (brightness), 11 (night mode), 13 (do not disturb) and 15 (language) carry an op byte (0 asks for the values, answered
 * as op and values; 1 sets them), and the Lite alarms set by command 2 are answered to command 21.
 * It accepts a bind request (command 108, answer 1) and answers each named request (command 0x7F,
 * JSON with "request") with its name and result 0 (ready); the named action that deletes a dial
 * removes it from {@link #dials}. A factory reset (command 6) makes it forget its bound user.
 * <p>
 * It holds what it measured: hourly steps by day, heart rates, nights and trainings. The sync's customization
 * request (command 23) is answered with op 0 (an IW1 Lite band, which is not sent it, answers the
 * sync's setting of its time instead), then the band sends its info (24), the steps of each
 * day (25), the heart rates (26), its nights (32), its heart rates measured with blood oxygen (33)
 * and the end of the data (28), in the layouts BraceletService reads; its trainings (34) come before
 * its answer to the request for the sport history.
 * The wearer's music control is pressed as command 85 with its code.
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
    /** Named actions last asked for (command 0x7F with an "action"), by name, with their values. */
    public final Map<String, JSONObject> actions = new HashMap<>();

    public int battery = 80;
    public int versionCode = 112;
    public int deviceId = 4001;
    /** Steps per hour (24 values) by day. */
    public final Map<java.time.LocalDate, int[]> steps = new java.util.TreeMap<>();
    /** Active heart rates: year-2000, month, day, hour, minute, bpm. */
    public final List<byte[]> heartRates = new ArrayList<>();
    /** Heart rates measured with blood oxygen by day (year-2000, month, day, one rate a 5-minute slot). */
    public final List<byte[]> oxygenDays = new ArrayList<>();
    /** Nights of sleep and trainings, each as the band sends it (commands 32 and 34). */
    public final List<byte[]> nights = new ArrayList<>();
    public final List<byte[]> trainings = new ArrayList<>();

    ByteArrayOutputStream frame = new ByteArrayOutputStream();
    int frameLength;
    /** The firmware image the band runs since its last upgrade (null: the factory one). */
    public byte[] firmware;
    /** The dial files installed on the band by theme id, in order; the id of the one being sent. */
    public final Map<String, byte[]> dials = new java.util.LinkedHashMap<>();
    String dialId;
    /** Upload packets after which the link drops (-1: it stays); the upload received so far. */
    public int uploadCutOff = -1;
    final ByteArrayOutputStream upload = new ByteArrayOutputStream();
    int uploadBlock;
    int uploadBlocks;
    int uploadPacketsLeft;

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
        uploadPacketsLeft = 0;
    }

    /** Joins the written packets into frames. */
    @Override
    protected void onWrite(UUID characteristic, byte[] value) {
        if (BleUuids.UPLOAD_CHARACTERISTIC_UUID.equals(characteristic)) {
            onUploadPacket(value);
            return;
        }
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
        } else if (command == 6) {
            boundUser = "";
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
        for (byte[] night : nights) {
            answer(32, night);
        }
        for (byte[] day : oxygenDays) {
            answer(33, day);
        }
        answer(28, new byte[0]);
    }

    void namedRequest(byte[] payload) {
        try {
            JSONObject request = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            if (!request.isNull("action") && request.has("action")) {
                actions.put(request.getString("action"), request);
            }
            if ("APP_DELETE_DEVICE_WATCH_FACE".equals(request.optString("action"))) {
                dials.remove(request.optString("watchFaceId"));
            }
            if ("APP_REQUEST_DEVICE_WATCH_FACE_PREPARE_INSTALL".equals(request.optString("request"))) {
                dialId = request.optString("themeId");
            }
            if (request.has("request")) {
                if ("GET_SPORT_IDS_HISTORY".equals(request.getString("request"))) {
                    for (byte[] training : trainings) {
                        answer(34, training);
                    }
                }
                JSONObject answer = new JSONObject().put("request", request.getString("request")).put("result", 0);
                answer(0x7F, answer.toString().getBytes(StandardCharsets.UTF_8));
                if ("APP_REQUEST_SET_TIME".equals(request.getString("request")) && "IW1 Lite".equals(name)) {
                    sendData();
                }
            }
        } catch (JSONException e) {
            // Not a named request the band understands: no answer.
        }
    }

    /** The wearer acts on the band (49 ends the call, 50 finds the phone, 51 the shutter, 85 a music control code): the band says so. */
    public void press(int command, byte... payload) {
        answer(command, payload);
    }

    /** A night slept until the given day: minutes deep, light and awake, then each stage's hour, minute and type. */
    public void sleep(java.time.LocalDate woke, int deep, int light, int awake, int... stages) {
        java.nio.ByteBuffer night = java.nio.ByteBuffer.allocate(11 + stages.length);
        night.put((byte) (woke.getYear() - 2000)).put((byte) woke.getMonthValue()).put((byte) woke.getDayOfMonth())
                .putShort((short) (deep + light)).putShort((short) deep).putShort((short) light).putShort((short) awake);
        for (int value : stages) {
            night.put((byte) value);
        }
        nights.add(night.array());
    }

    /** A training of the given sport: start (seconds), duration, distance, steps, calories, average and maximum heart rate, then samples of offset, heart rate, calories, distance, cadence. */
    public void train(int sport, long start, int duration, int distance, int steps, int calories, int averageHeart, int maxHeart, int... samples) {
        java.nio.ByteBuffer training = java.nio.ByteBuffer.allocate(21 + samples.length / 5 * 8);
        training.put((byte) sport).putInt((int) start).putInt(duration).putInt(distance).putInt(steps)
                .putShort((short) calories).put((byte) averageHeart).put((byte) maxHeart);
        for (int i = 0; i + 5 <= samples.length; i += 5) {
            training.putShort((short) samples[i]).put((byte) samples[i + 1]).put((byte) samples[i + 2])
                    .putShort((short) samples[i + 3]).putShort((short) samples[i + 4]);
        }
        trainings.add(training.array());
    }

    /**
     * Joins the upload packets into blocks (a block's first packet: block index, block count and
     * packet count, u16 little-endian each; the others: packet index) and checks the whole upload
     * after the last block: a 22-byte header (byte 1: 1 firmware, 16 dial; bytes 18-21 the file
     * length), the file and the CRC32 of header and file (little-endian). A firmware that checks is
     * installed: the band runs the version code that the image's first two bytes hold; a dial that
     * checks is kept in dials under the theme id of its prepare request. The link drops after uploadCutOff packets of an upload when that is
     * not -1 (the band went out of range).
     */
    void onUploadPacket(byte[] packet) {
        if (uploadCutOff >= 0 && uploadCutOff-- == 0) {
            ((org.robolectric.shadows.ShadowBluetoothGatt) org.robolectric.shadow.api.Shadow.extract(gatt)).notifyDisconnection(address);
            return;
        }
        int at = 2;
        if (uploadPacketsLeft == 0 && packet.length >= 6) {
            uploadBlock = u16(packet, 0);
            uploadBlocks = u16(packet, 2);
            uploadPacketsLeft = u16(packet, 4);
            if (uploadBlock == 0) {
                upload.reset();
            }
            at = 6;
        }
        upload.write(packet, at, Math.max(0, packet.length - at));
        if (--uploadPacketsLeft > 0 || uploadBlock != uploadBlocks - 1) {
            return;
        }
        byte[] data = upload.toByteArray();
        int length = data.length < 26 ? -1 : u16(data, 18) | u16(data, 20) << 16;
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        if (length < 2 || data.length != 22 + length + 4) {
            return;
        }
        crc.update(data, 0, 22 + length);
        if ((int) crc.getValue() != (u16(data, 22 + length) | u16(data, 24 + length) << 16)) {
            return;
        }
        if (data[1] == 1) {
            firmware = Arrays.copyOfRange(data, 22, 22 + length);
            versionCode = (firmware[0] & 0xFF) << 8 | firmware[1] & 0xFF;
        } else if (data[1] == 16) {
            dials.put(dialId, Arrays.copyOfRange(data, 22, 22 + length));
        }
    }

    static int u16(byte[] bytes, int at) {
        return (bytes[at] & 0xFF) | (bytes[at + 1] & 0xFF) << 8;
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
