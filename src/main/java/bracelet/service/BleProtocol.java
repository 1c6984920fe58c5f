package bracelet.service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import health.callback.EmptyCallbackAdapter;
import health.callback.RangeCallback;
import health.device.sdk.model.DeviceParamCommand;
import health.device.sdk.model.MotionConfig;

/**
 * Frame transport of the band. A frame is an 8-byte header (0xAB, two zero bytes, body length,
 * four zero bytes) and a body: version (1), flags (0x80 for extended commands), command, 0,
 * payload length, payload. Frames are queued and written one after another to the write
 * characteristic in packets of at most packetLength bytes; the band's notifications are joined
 * into whole frames again and handed to the service.
 * <p>
 * Named requests (buildSimpleCommand, buildRequest) travel as command 0x7F frames whose payload is
 * a UTF-8 JSON object naming the request and its values; the band answers with a 0x7F frame whose
 * JSON carries the request's name and a result (0 = ready).
 * <p>
 * Bulk uploads report through a RangeCallback: onRange for each block sent, onSuccess at the end;
 * onStart is its failure path (the link dropped or the band refused).
 */
@SuppressLint("MissingPermission")
public class BleProtocol {
    public static final int HEADER = 0xAB;
    public static final int NAMED_REQUEST = 0x7F;

    public static int mtu = 23;
    public static int packetLength = 20;

    /** A queue that starts writing as soon as a frame is added. */
    public class FrameQueue extends LinkedList<byte[]> {
        @Override
        public boolean add(byte[] frame) {
            boolean added;
            synchronized (BleProtocol.this) {
                added = super.add(frame);
            }
            flush();
            return added;
        }

        @Override
        public void add(int index, byte[] frame) {
            synchronized (BleProtocol.this) {
                super.add(index, frame);
            }
            flush();
        }
    }

    public final BraceletService service;
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic writeCharacteristic;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final FrameQueue commandQueue = new FrameQueue();
    public final FrameQueue protoPackets = commandQueue;
    public final FrameQueue pendingPackets = commandQueue;
    /** Packets of the frame being written. */
    public final LinkedList<byte[]> outgoing = new LinkedList<>();
    public boolean writing;

    /** The frame being received (receivedLength bytes so far) and the last whole one. */
    public byte[] receiveBuffer = new byte[400];
    public byte[] packetBuffer = new byte[400];
    public int receivedLength;
    public int expectedLength;

    public final ArrayList<EmptyCallbackAdapter> listeners = new ArrayList<>();
    public PrefsHolder settings;
    public MotionConfig userInfo;
    public DeviceParamCommand userCalibration;

    public RangeCallback uploadListener;
    public BluetoothGattCharacteristic uploadCharacteristic;
    public long uploadStartTime;
    public int uploadBlockIndex;
    public int uploadPacketIndex;

    public BleProtocol(BraceletService service) {
        this.service = service;
    }

    public void writeCommand(byte[] frame) {
        if (frame != null) {
            commandQueue.add(frame);
        }
    }

    public void writeData(byte[] frame) {
        writeCommand(frame);
    }

    public void send(byte[] frame) {
        writeCommand(frame);
    }

    public void sendCommand(byte[] frame) {
        writeCommand(frame);
    }

    public void enqueueData(byte[] frame) {
        writeCommand(frame);
    }

    /**
     * A named request for the request command or, when none is pending, the action the service
     * was last given. Each is used once.
     */
    public byte[] buildSimpleCommand(int version) {
        JSONObject json = new JSONObject();
        try {
            if (service.requestCommand != null) {
                json.put("request", service.requestCommand);
                json.put("otaVersion", service.otaVersion);
                json.put("otaMd5", service.otaMd5);
                json.put("forceOta", service.forceOta);
                json.put("themeId", service.themeId);
                json.put("themeSize", service.themeSize);
                service.requestCommand = null;
            } else {
                json.put("action", service.action);
                json.put("watchFaceId", service.watchFaceId);
                json.put("heartRateMonitorOpen", service.heartRateMonitorOpen);
                json.put("warningEnabled", service.warningEnabled);
                json.put("warningValue", service.warningValue);
                service.action = null;
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return buildFrame(json.toString().getBytes(StandardCharsets.UTF_8), version, NAMED_REQUEST, false);
    }

    /** A named query for the service's current request type. */
    public byte[] buildRequest(int version) {
        JSONObject json = new JSONObject();
        try {
            json.put("request", service.requestType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return buildFrame(json.toString().getBytes(StandardCharsets.UTF_8), version, NAMED_REQUEST, false);
    }

    public static byte[] buildFrame(byte[] payload, int version, int command, boolean extended) {
        byte[] body = payload == null ? new byte[0] : payload;
        byte[] frame = new byte[13 + body.length];
        frame[0] = (byte) HEADER;
        frame[3] = (byte) (body.length + 5);
        frame[8] = (byte) version;
        frame[9] = (byte) (extended ? 0x80 : 0);
        frame[10] = (byte) command;
        frame[12] = (byte) body.length;
        System.arraycopy(body, 0, frame, 13, body.length);
        return frame;
    }

    /** Writes the next queued frame when the link is up and nothing is being written. */
    public synchronized void flush() {
        if (writing || gatt == null || writeCharacteristic == null || !service.connected) {
            return;
        }
        if (outgoing.isEmpty()) {
            byte[] frame = commandQueue.poll();
            if (frame == null) {
                return;
            }
            for (int i = 0; i < frame.length; i += packetLength) {
                outgoing.add(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + packetLength)));
            }
        }
        writing = true;
        writeCharacteristic.setValue(outgoing.poll());
        if (!gatt.writeCharacteristic(writeCharacteristic)) {
            writing = false;
            outgoing.clear();
        }
    }

    public void onWritten(BluetoothGattCharacteristic characteristic) {
        if (characteristic == uploadCharacteristic && characteristic != writeCharacteristic) {
            // the next packet leaves from the main looper, not from within the write's callback
            mainHandler.post(this::uploadNext);
            return;
        }
        synchronized (this) {
            writing = false;
        }
        flush();
    }

    public synchronized void reset() {
        commandQueue.clear();
        outgoing.clear();
        writing = false;
        receivedLength = 0;
        expectedLength = 0;
    }

    /** Joins notified packets into frames and hands each whole frame to the service. */
    public synchronized void onNotify(byte[] value) {
        if (value == null || value.length == 0) {
            return;
        }
        if (expectedLength == 0) {
            if ((value[0] & 0xFF) != HEADER || value.length < 4) {
                return;
            }
            expectedLength = 8 + (value[3] & 0xFF);
            receivedLength = 0;
            if (receiveBuffer.length < expectedLength) {
                receiveBuffer = new byte[expectedLength];
            }
        }
        int length = Math.min(value.length, expectedLength - receivedLength);
        System.arraycopy(value, 0, receiveBuffer, receivedLength, length);
        receivedLength += length;
        if (receivedLength < expectedLength) {
            return;
        }
        byte[] frame = Arrays.copyOf(receiveBuffer, expectedLength);
        packetBuffer = frame;
        expectedLength = 0;
        receivedLength = 0;
        if (frame.length >= 13) {
            int payloadLength = Math.min(frame[12] & 0xFF, frame.length - 13);
            service.onFrame(frame[10] & 0xFF, Arrays.copyOfRange(frame, 13, 13 + payloadLength), frame);
        }
    }

    /**
     * Sends the data that ReissueDataHolder prepared to the upload characteristic: blocks of
     * packetsPerBlock packets, the first packet of a block with a 6-byte header (block index u16,
     * block count u16, packet count u16), the others with a 2-byte packet index.
     */
    public void startUpload() {
        uploadBlockIndex = 0;
        uploadPacketIndex = 0;
        uploadNext();
    }

    public void uploadNext() {
        ReissueDataHolder holder = ReissueDataHolder.getInstance();
        if (gatt == null || uploadCharacteristic == null || holder.data == null) {
            return;
        }
        if (uploadBlockIndex >= holder.blockCount) {
            RangeCallback listener = uploadListener;
            uploadListener = null;
            uploadCharacteristic = null;
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        int blockStart = uploadBlockIndex * holder.blockSize;
        int packets = uploadBlockIndex == holder.blockCount - 1 ? holder.lastBlockPacketCount : holder.packetsPerBlock;
        byte[] packet;
        if (uploadPacketIndex == 0) {
            int length = Math.min(holder.firstPacketSize, holder.totalLength - blockStart);
            packet = new byte[6 + length];
            packet[0] = (byte) uploadBlockIndex;
            packet[1] = (byte) (uploadBlockIndex >> 8);
            packet[2] = (byte) holder.blockCount;
            packet[3] = (byte) (holder.blockCount >> 8);
            packet[4] = (byte) packets;
            packet[5] = (byte) (packets >> 8);
            System.arraycopy(holder.data, blockStart, packet, 6, length);
        } else {
            int start = blockStart + holder.firstPacketSize + (uploadPacketIndex - 1) * (packetLength - 2);
            int length = Math.max(0, Math.min(packetLength - 2, holder.totalLength - start));
            packet = new byte[2 + length];
            packet[0] = (byte) uploadPacketIndex;
            packet[1] = (byte) (uploadPacketIndex >> 8);
            System.arraycopy(holder.data, start, packet, 2, length);
        }
        uploadPacketIndex++;
        if (uploadPacketIndex >= packets) {
            uploadPacketIndex = 0;
            uploadBlockIndex++;
            if (uploadListener != null) {
                uploadListener.onRange(uploadBlockIndex, holder.blockCount);
            }
        }
        uploadCharacteristic.setValue(packet);
        gatt.writeCharacteristic(uploadCharacteristic);
    }
}
