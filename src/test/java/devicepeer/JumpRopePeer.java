package devicepeer;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import cn.galvilio.icdevicemanager.manager.worker.skip.ICSkipWorker;

/**
 * Stand-in for a JR02 jump rope, speaking the frames the jump-rope SDK's ICSkipWorker writes and
 * reads: HEAD, command, payload length, payload, check byte (low 8 bits of the sum of command,
 * length and payload), numbers little-endian, on the rope service's write and notify
 * characteristics. It answers the device info, battery and history asks; a start (mode 0 free,
 * 1 timed, 2 counted, and a target) begins a session that {@link #jump} advances and reports live;
 * the session ends when a timed or counted target is reached or the app stops it, with a
 * stabilized report. Every command is acknowledged with status 0.
 */
public class JumpRopePeer extends DevicePeer {
    public static final UUID SERVICE = UUID.fromString(ICSkipWorker.SERVICE);
    public static final UUID WRITE = UUID.fromString(ICSkipWorker.WRITE);
    public static final UUID NOTIFY = UUID.fromString(ICSkipWorker.NOTIFY);

    public String hardware = "JR02-H1";
    public String firmware = "1.2";
    public int battery = 80;
    /** Commands the app sent, in order. */
    public final List<Integer> commands = new ArrayList<>();
    /** Finished sessions the rope keeps until the app asks for its history. */
    public final List<byte[]> history = new ArrayList<>();
    /** The running session: mode, target, start (seconds), elapsed seconds, jumps; running false when none. */
    public boolean running;
    public int mode, target, elapsed, jumps;
    public long start;
    final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public JumpRopePeer(String address) {
        super("JR02", address, SERVICE);
    }

    @Override
    protected List<BluetoothGattService> createServices() {
        return Collections.singletonList(service(SERVICE,
                characteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE),
                characteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY)));
    }

    @Override
    protected void onWrite(UUID characteristic, byte[] value) {
        received.write(value, 0, value.length);
        byte[] bytes = received.toByteArray();
        if (bytes.length < 4 || bytes.length < (bytes[2] & 0xFF) + 4) {
            return;
        }
        received.reset();
        int command = bytes[1] & 0xFF;
        ByteBuffer payload = ByteBuffer.wrap(bytes, 3, bytes[2] & 0xFF).order(ByteOrder.LITTLE_ENDIAN);
        commands.add(command);
        if (command == ICSkipWorker.CMD_DEVICE_INFO) {
            ByteArrayOutputStream info = new ByteArrayOutputStream();
            for (String text : new String[]{hardware, firmware}) {
                info.write(text.length());
                info.write(text.getBytes(StandardCharsets.US_ASCII), 0, text.length());
            }
            send(ICSkipWorker.RSP_DEVICE_INFO, info.toByteArray());
        } else if (command == ICSkipWorker.CMD_BATTERY) {
            send(ICSkipWorker.RSP_BATTERY, new byte[]{(byte) battery});
        } else if (command == ICSkipWorker.CMD_HISTORY) {
            for (byte[] result : history) {
                send(ICSkipWorker.RSP_HISTORY, result);
            }
            history.clear();
            send(ICSkipWorker.RSP_HISTORY_END, new byte[0]);
        } else if (command == ICSkipWorker.CMD_START) {
            mode = payload.get() & 0xFF;
            target = payload.getShort() & 0xFFFF;
            start = System.currentTimeMillis() / 1000;
            elapsed = 0;
            jumps = 0;
            running = true;
            send(ICSkipWorker.RSP_ACK, new byte[]{(byte) command, 0});
        } else if (command == ICSkipWorker.CMD_STOP) {
            send(ICSkipWorker.RSP_ACK, new byte[]{(byte) command, 0});
            finish();
        }
    }

    /** The user jumps count times over seconds: a live report, or the result once a target is met. */
    public void jump(int count, int seconds) {
        if (!running) {
            return;
        }
        jumps += count;
        elapsed += seconds;
        if ((mode == 1 && elapsed >= target) || (mode == 2 && jumps >= target)) {
            finish();
        } else {
            send(ICSkipWorker.RSP_SKIP_DATA, skipData(false));
        }
    }

    /** The rope goes out of reach: the link drops and connections no longer reach it. */
    public void outOfReach() {
        org.robolectric.shadows.ShadowBluetoothDevice device = org.robolectric.shadow.api.Shadow.extract(device());
        device.setGattConnectionInterceptor(newGatt -> {
        });
        org.robolectric.shadows.ShadowBluetoothGatt link = org.robolectric.shadow.api.Shadow.extract(gatt);
        gatt = null;
        post(() -> link.notifyDisconnection(address));
    }

    /** Ends the running session with a stabilized report; a rope out of reach keeps it for history. */
    void finish() {
        if (!running) {
            return;
        }
        running = false;
        if (gatt != null) {
            send(ICSkipWorker.RSP_SKIP_DATA, skipData(true));
        } else {
            history.add(skipData(true));
        }
    }

    /** Skip data: calories a tenth of a kcal a jump, one stretch over the whole session. */
    byte[] skipData(boolean stabilized) {
        ByteBuffer data = ByteBuffer.allocate(28).order(ByteOrder.LITTLE_ENDIAN);
        data.put((byte) mode).putShort((short) target).putInt((int) start).putShort((short) elapsed)
                .putShort((short) jumps).putShort((short) jumps).put((byte) 60).put((byte) (stabilized ? 1 : 0))
                .putShort((short) (elapsed == 0 ? 0 : jumps * 60 / elapsed)).putShort((short) (elapsed == 0 ? 0 : jumps * 60 / elapsed))
                .put((byte) 1).putShort((short) elapsed).putShort((short) jumps);
        return data.array();
    }

    void send(int command, byte[] payload) {
        byte[] frame = new byte[payload.length + 4];
        frame[0] = (byte) ICSkipWorker.HEAD;
        frame[1] = (byte) command;
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        int sum = 0;
        for (int i = 1; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[frame.length - 1] = (byte) sum;
        notify(NOTIFY, frame);
    }
}
