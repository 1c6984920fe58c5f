package devicepeer;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for an IW2 watch speaking the 0x55 frames that app/ble/sync/command/CommandFactory
 * builds and the app/ble/sync handlers read: 0x55, group, type, length (2 bytes, high first:
 * status and payload), two status bytes, the payload and a checksum, the low byte of the sum of
 * every byte before it. The app writes its frames to one characteristic of service 0AF0 and hears
 * the watch's frames as notifications of it.
 * <p>
 * Each frame of the app is answered with its group and its type with the top bit set; a frame
 * whose checksum does not add up is refused (status bit 0x40, read or write failed) and counted
 * in {@link #refused}. Group 1: upgrade state (0x14), bind state (0x0C: bound flag, system, name,
 * the bound user's id), versions (0x02: hardware, software, font, picture as major.minor), battery
 * (0x03: level, charging), device id (0x10, 4 bytes, lowest first), unbind (0x04), deleting what it
 * measured (0x05: the kind, 99 or 100 for all). Group 4: a data
 * request (0x01, kind) is answered with the number of packets of that kind (0x81: 2 bytes, lowest
 * first, and the kind), the kind's query (0x02 steps, 0x03 sleep, 0x04 heart rate, 0x06 sport,
 * 0x12 heart-rate detail) with the packets, each a record of what the watch measured (records
 * start with FE FE FE FE FE, a sport with "XJSP"), or one empty packet when it has none. Every
 * other frame (settings, music title, notices ...) is kept by group and type in {@link #settings}
 * and acknowledged with status 0; a query (type bit 0x40) is answered with what was kept for its
 * setting. {@link #send} sends the watch's own events (group 3: music keys 0x0A, find phone 0x06).
 */
public class Iw2Peer extends DevicePeer {
    public static final UUID SERVICE = UUID.fromString("00000af0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHANNEL = UUID.fromString("00000af6-0000-1000-8000-00805f9b34fb");
    static final byte[] RECORD_MARK = {(byte) 0xFE, (byte) 0xFE, (byte) 0xFE, (byte) 0xFE, (byte) 0xFE};

    /** The id of the user the watch is bound to; null when it is bound to nobody. */
    public String boundUser;
    public int battery = 64;
    public boolean charging;
    public int deviceId = 20511;
    /** Hardware, software, font and picture versions, major and minor each. */
    public byte[] versions = {1, 0, 2, 7, 1, 1, 1, 2};
    /** Days of steps: year, month, day, hour, minute, then step, calorie, distance per slot. */
    public final List<int[]> stepDays = new ArrayList<>();
    /** Nights: start and end (year, month, day, hour, minute each), minutes asleep, then state and minute pairs. */
    public final List<int[]> sleeps = new ArrayList<>();
    /** Heart-rate days: year, month, day, hour, minute, minutes per slot, first rate, then minute and rate deltas. */
    public final List<int[]> heartRates = new ArrayList<>();
    /** Trainings: type, start and end (year, month, day, hour, minute, second each), seconds, metres, calories. */
    public final List<int[]> sports = new ArrayList<>();
    /** Frames the app wrote, in order. */
    public final List<byte[]> frames = new ArrayList<>();
    /** The payload of the last frame of each group and type (group << 8 | type) the watch kept. */
    public final Map<Integer, byte[]> settings = new HashMap<>();
    public int refused;

    public Iw2Peer(String name, String address) {
        super(name, address, SERVICE);
        // as it leaves the factory: screen level 3 for 5 s, night mode off (22:00 to 07:00), clock face 1, do not disturb off
        settings.put(0x0217, new byte[]{3, 5, 0, 0, 22, 0, 7, 0});
        settings.put(0x021C, new byte[]{1, 0, 0, 0});
        settings.put(0x0502, new byte[]{0, 22, 0, 7, 0});
    }

    @Override
    protected List<BluetoothGattService> createServices() {
        List<BluetoothGattService> list = new ArrayList<>();
        list.add(service(SERVICE, characteristic(CHANNEL, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY)));
        return list;
    }

    /** The low byte of the sum of the bytes before the last one. */
    public static byte checksum(byte[] frame, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += frame[i] & 0xff;
        }
        return (byte) sum;
    }

    /** A frame of the watch: header, length, status, payload and checksum. */
    public static byte[] frame(int group, int type, int status, byte[] payload) {
        byte[] frame = new byte[8 + payload.length];
        frame[0] = 0x55;
        frame[1] = (byte) group;
        frame[2] = (byte) type;
        frame[3] = (byte) ((payload.length + 2) >> 8);
        frame[4] = (byte) (payload.length + 2);
        frame[5] = (byte) status;
        System.arraycopy(payload, 0, frame, 7, payload.length);
        frame[frame.length - 1] = checksum(frame, frame.length - 1);
        return frame;
    }

    /** The watch sends a frame of its own (an event: music keys, find phone ...). */
    public void send(int group, int type, byte... payload) {
        notify(CHANNEL, frame(group, type, 0, payload));
    }

    @Override
    protected void onWrite(UUID characteristic, byte[] value) {
        frames.add(value);
        if (value.length < 8 || value[0] != 0x55) {
            return;
        }
        int group = value[1];
        int type = value[2] & 0xff;
        if (checksum(value, value.length - 1) != value[value.length - 1]) {
            refused++;
            notify(CHANNEL, frame(group, type | 0x80, 0x40, new byte[0]));
            return;
        }
        byte[] payload = Arrays.copyOfRange(value, 7, value.length - 1);
        if (group == 1) {
            basic(type, payload);
        } else if (group == 4 && type == 0x01) {
            List<byte[]> packets = packets(payload[0]);
            reply(group, type, new byte[]{(byte) packets.size(), (byte) (packets.size() >> 8), payload[0]});
        } else if (group == 4 && kind(type) != 0) {
            List<byte[]> packets = packets(kind(type));
            if (packets.isEmpty()) {
                reply(group, type, new byte[0]);
            }
            for (byte[] packet : packets) {
                reply(group, type, packet);
            }
        } else if ((type & 0x40) != 0) {
            byte[] kept = settings.get(group << 8 | (type & ~0x40));
            reply(group, type, kept == null ? new byte[0] : kept);
        } else {
            settings.put(group << 8 | type, payload);
            reply(group, type, new byte[0]);
        }
    }

    /** Deletes what the watch measured of a kind (1 steps, 2 sleep, 3 and 8 heart rate, 5 sport), or all of it (99, 100). */
    void clear(int kind) {
        if (kind == 1 || kind >= 99) stepDays.clear();
        if (kind == 2 || kind >= 99) sleeps.clear();
        if (kind == 3 || kind >= 99) heartRates.clear();
        if (kind == 5 || kind >= 99) sports.clear();
    }

    void basic(int type, byte[] payload) {
        switch (type) {
            case 0x0C:
                ByteArrayOutputStream state = new ByteArrayOutputStream();
                byte[] watchName = name.getBytes(StandardCharsets.UTF_8);
                byte[] user = boundUser == null ? new byte[0] : boundUser.getBytes(StandardCharsets.UTF_8);
                state.write(boundUser == null ? 0 : 1);
                state.write(1);
                state.write(watchName.length);
                state.write(watchName, 0, watchName.length);
                state.write(user.length);
                state.write(user, 0, user.length);
                reply(1, type, state.toByteArray());
                break;
            case 0x02:
                byte[] version = new byte[1 + versions.length];
                System.arraycopy(versions, 0, version, 1, versions.length);
                reply(1, type, version);
                break;
            case 0x03:
                reply(1, type, new byte[]{(byte) battery, (byte) (charging ? 1 : 0)});
                break;
            case 0x10:
                reply(1, type, new byte[]{(byte) deviceId, (byte) (deviceId >> 8), (byte) (deviceId >> 16), (byte) (deviceId >> 24)});
                break;
            case 0x14:
                reply(1, type, new byte[]{0});
                break;
            case 0x04:
                boundUser = null;
                reply(1, type, new byte[0]);
                break;
            case 0x05:
                clear(payload[0]);
                reply(1, type, new byte[0]);
                break;
            default:
                settings.put(1 << 8 | type, payload);
                reply(1, type, new byte[0]);
        }
    }

    /** The kind of data a query of group 4 asks for: 1 steps, 2 sleep, 3 heart rate, 5 sport, 8 heart-rate detail. */
    static int kind(int type) {
        switch (type) {
            case 0x02: return 1;
            case 0x03: return 2;
            case 0x04: return 3;
            case 0x06: return 5;
            case 0x12: return 8;
            default: return 0;
        }
    }

    /** What the watch measured of a kind, one packet per record. */
    List<byte[]> packets(int kind) {
        List<byte[]> packets = new ArrayList<>();
        if (kind == 1) {
            for (int[] day : stepDays) {
                ByteArrayOutputStream out = record();
                out.write(day[0] - 2000);
                for (int i = 1; i < 5; i++) out.write(day[i]);
                for (int i = 5; i < day.length; i++) {
                    out.write(day[i]);
                    out.write(day[i] >> 8);
                }
                packets.add(out.toByteArray());
            }
        } else if (kind == 2) {
            for (int[] night : sleeps) {
                ByteArrayOutputStream out = record();
                out.write(1);
                for (int i = 0; i < 10; i++) out.write(i % 5 == 0 ? night[i] - 2000 : night[i]);
                write(out, night[10], 4);
                write(out, (night.length - 11) / 2, 2);
                for (int i = 11; i + 1 < night.length; i += 2) {
                    out.write(night[i]);
                    write(out, night[i + 1], 4);
                }
                packets.add(out.toByteArray());
            }
        } else if (kind == 3) {
            for (int[] day : heartRates) {
                ByteArrayOutputStream out = record();
                out.write(((day[0] - 2000) / 10) << 4 | (day[0] - 2000) % 10);
                for (int i = 1; i < 7; i++) out.write(day[i]);
                for (int i = 7; i < day.length; i++) varint(out, day[i]);
                packets.add(out.toByteArray());
            }
        } else if (kind == 5) {
            for (int[] sport : sports) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write('X');
                out.write('J');
                out.write('S');
                out.write('P');
                out.write(1);
                out.write(0);
                write(out, 0, 4);
                out.write(0x02);
                out.write(sport[0]);
                out.write(0x03);
                out.write(sport[1] - 2000);
                for (int i = 2; i < 7; i++) out.write(sport[i]);
                out.write(0x04);
                out.write(sport[7] - 2000);
                for (int i = 8; i < 13; i++) out.write(sport[i]);
                for (int i = 13; i < 16; i++) {
                    out.write(0x05 + i - 13);
                    write(out, sport[i], 4);
                }
                packets.add(out.toByteArray());
            }
        }
        return packets;
    }

    static ByteArrayOutputStream record() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(RECORD_MARK, 0, RECORD_MARK.length);
        return out;
    }

    static void write(ByteArrayOutputStream out, long value, int length) {
        for (int i = 0; i < length; i++) {
            out.write((int) (value >> (8 * i)));
        }
    }

    /** A zigzag varint, 7 bits a byte, lowest first, the top bit set on all but the last byte. */
    static void varint(ByteArrayOutputStream out, int value) {
        int zigzag = (value << 1) ^ (value >> 31);
        while ((zigzag & ~0x7F) != 0) {
            out.write((zigzag & 0x7F) | 0x80);
            zigzag >>>= 7;
        }
        out.write(zigzag);
    }

    void reply(int group, int type, byte[] payload) {
        notify(CHANNEL, frame(group, type | 0x80, 0, payload));
    }
}
