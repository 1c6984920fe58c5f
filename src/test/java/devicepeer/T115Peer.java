package devicepeer;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.google.protobuf.ByteString;
import com.zaldevel.ble.BleUuids;
import com.zaldevel.ble.ControlBleTools;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zh.ble.wear.protobuf.WearProtos;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for a ZH-new watch (T115 family) speaking the packets of the zaldevel SDK's
 * BluetoothService (see PacketBuilder): the app writes SEWear commands on COMMAND (start packet,
 * the watch answers "ready", then numbered data packets); the watch sends SEWear messages on
 * PROTOBUF and sport records on SPORT the same way (start packet, the app answers "ready", data
 * packets, the app acknowledges or asks for a lost packet again). The watch keeps workouts (run,
 * sport type 1): {@link #pushSportIds} offers their ids (a point part and a report part each),
 * a by-ids request sends those parts, a confirmation deletes them.
 */
public class T115Peer extends DevicePeer {
    /** A stored workout: start (s, UTC), duration (s), distance (m), calories, steps, heart rate, and one sample per second. */
    public static class Workout {
        public int start, duration, distance, calories, steps, heart;
    }

    public final List<Workout> workouts = new ArrayList<>();
    /** SEWear ids of the commands the app sent, in order. */
    public final List<Integer> commands = new ArrayList<>();
    /** Cut the next report part after this many bytes (0: whole), as a watch with a broken record sends it. */
    public int truncateReport;
    /** The radio loses this small packet of the next sport part once (0: none). */
    public int losePacket;
    final int packetSize = 40;
    final Map<UUID, Deque<List<byte[]>>> outgoing = new HashMap<>();
    final Map<UUID, Boolean> sending = new HashMap<>();
    int expected;
    final ByteArrayOutputStream command = new ByteArrayOutputStream();

    public T115Peer(String address) {
        super("T115", address, BleUuids.SERVICE);
    }

    @Override
    protected List<BluetoothGattService> createServices() {
        int props = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        return Collections.singletonList(service(BleUuids.SERVICE, characteristic(BleUuids.COMMAND, props),
                characteristic(BleUuids.PROTOBUF, props), characteristic(BleUuids.SPORT, props)));
    }

    /** The watch offers the ids of the workouts it holds. */
    public synchronized void pushSportIds() {
        ByteArrayOutputStream ids = new ByteArrayOutputStream();
        for (Workout workout : workouts) {
            ids.write(id(workout, 0), 0, 7);
            ids.write(id(workout, 1), 0, 7);
        }
        send(BleUuids.PROTOBUF, WearProtos.SEWear.newBuilder().setId(165).setFitness(FitnessProtos.SEFitness.newBuilder()
                .setSportIds(ByteString.copyFrom(ids.toByteArray()))).build().toByteArray());
    }

    @Override
    protected synchronized void onWrite(UUID characteristic, byte[] value) {
        boolean control = value.length >= 4 && value[0] == 0 && value[1] == 0;
        if (characteristic.equals(BleUuids.COMMAND)) {
            if (control && value[2] == 0 && value[3] == 0) {
                expected = (value[4] & 0xFF) | (value[5] & 0xFF) << 8;
                command.reset();
                notify(BleUuids.COMMAND, new byte[]{0, 0, 1, 1, 0, 0});
            } else if (!control) {
                command.write(value, 2, value.length - 2);
                if (((value[0] & 0xFF) | (value[1] & 0xFF) << 8) == expected) {
                    handle(command.toByteArray());
                }
            }
        } else if (control && value[2] == 1) {
            Deque<List<byte[]>> queue = outgoing.get(characteristic);
            if (value[3] == 1 && queue != null && !queue.isEmpty()) {
                List<byte[]> packets = queue.peek();
                for (int i = 0; i < packets.size(); i++) {
                    if (characteristic.equals(BleUuids.SPORT) && i + 1 == losePacket) {
                        losePacket = 0;
                    } else {
                        notify(characteristic, packets.get(i));
                    }
                }
            } else if (value[3] == 3 && queue != null && !queue.isEmpty()) {
                queue.poll();
                sending.put(characteristic, false);
                next(characteristic);
            } else if (value[3] == 5 && queue != null && !queue.isEmpty()) {
                notify(characteristic, queue.peek().get(((value[4] & 0xFF) | (value[5] & 0xFF) << 8) - 1));
            }
        }
    }

    void handle(byte[] message) {
        WearProtos.SEWear wear;
        try {
            wear = WearProtos.SEWear.parseFrom(message);
        } catch (Exception e) {
            return;
        }
        commands.add(wear.getId());
        byte[] ids = wear.getFitness().getSportIds().toByteArray();
        if (wear.getId() == ControlBleTools.FITNESS_SPORT_DATA_BY_IDS) {
            for (int i = 0; i + 7 <= ids.length; i += 7) {
                for (Workout workout : workouts) {
                    for (int dataType = 0; dataType < 2; dataType++) {
                        if (Arrays.equals(id(workout, dataType), Arrays.copyOfRange(ids, i, i + 7))) {
                            send(BleUuids.SPORT, dataType == 0 ? points(workout) : report(workout));
                        }
                    }
                }
            }
        } else if (wear.getId() == ControlBleTools.CONFIRM_FITNESS_SPORT_DATA_BY_IDS) {
            for (int i = 0; i + 7 <= ids.length; i += 7) {
                byte[] id = Arrays.copyOfRange(ids, i, i + 7);
                workouts.removeIf(workout -> Arrays.equals(id(workout, 1), id));
            }
            send(BleUuids.PROTOBUF, WearProtos.SEWear.newBuilder().setId(wear.getId()).build().toByteArray());
        }
    }

    /** Queues a message on a notify channel: packets of packetSize, numbered from 1; sport parts start with their large-packet numbers. */
    void send(UUID channel, byte[] data) {
        boolean sport = channel.equals(BleUuids.SPORT);
        List<byte[]> packets = new ArrayList<>();
        int pos = 0;
        for (int index = 1; pos < data.length; index++) {
            byte[] head = sport && index == 1 ? new byte[]{1, 0, 1, 0, 1, 0} : new byte[]{(byte) index, (byte) (index >> 8)};
            int length = Math.min(packetSize - head.length, data.length - pos);
            ByteBuffer packet = ByteBuffer.allocate(head.length + length).put(head).put(data, pos, length);
            packets.add(packet.array());
            pos += length;
        }
        outgoing.computeIfAbsent(channel, c -> new ArrayDeque<>()).add(packets);
        next(channel);
    }

    void next(UUID channel) {
        Deque<List<byte[]>> queue = outgoing.get(channel);
        if (Boolean.TRUE.equals(sending.get(channel)) || queue == null || queue.isEmpty()) {
            return;
        }
        sending.put(channel, true);
        int count = queue.peek().size();
        notify(channel, new byte[]{0, 0, 0, 0, (byte) count, (byte) (count >> 8)});
    }

    /** 7-byte id and header of a part: start little-endian, time zone +8 h, version 1, effective run, dataType (0 points, 1 report). */
    static byte[] id(Workout workout, int dataType) {
        return ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN).putInt(workout.start)
                .put((byte) 32).put((byte) 0x01).put((byte) (0x84 | dataType)).array();
    }

    /** Point part: header, 3 flag bytes, one segment (altitude, count, start, count samples of calories/steps, heart, height, distance), 4 check bytes. */
    static byte[] points(Workout workout) {
        ByteBuffer part = ByteBuffer.allocate(7 + 3 + 12 + 4 * workout.duration + 4).order(ByteOrder.LITTLE_ENDIAN);
        part.put(id(workout, 0)).put(new byte[3]).putInt(0).putInt(workout.duration).putInt(workout.start);
        for (int second = 0; second < workout.duration; second++) {
            part.put((byte) 0x12).put((byte) workout.heart).put((byte) 0).put((byte) 10);
        }
        return part.array();
    }

    /** Report part: header, flags, start, end, duration, distance, calories, paces, speed, steps, heart rates and zones, 4 check bytes. */
    byte[] report(Workout workout) {
        ByteBuffer part = ByteBuffer.allocate(103).order(ByteOrder.LITTLE_ENDIAN);
        part.put(id(workout, 1)).put(new byte[5]).putInt(workout.start).putInt(workout.start + workout.duration)
                .putInt(workout.duration).putInt(workout.distance).putShort((short) workout.calories).putInt(300).putInt(420)
                .putFloat(3.5f).putInt(workout.steps).putShort((short) 0).put((byte) workout.heart).put((byte) workout.heart)
                .put((byte) workout.heart);
        byte[] bytes = part.array();
        if (truncateReport > 0) {
            bytes = Arrays.copyOf(bytes, truncateReport);
            truncateReport = 0;
        }
        return bytes;
    }
}
