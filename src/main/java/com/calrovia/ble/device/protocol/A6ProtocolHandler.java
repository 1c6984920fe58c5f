package com.calrovia.ble.device.protocol;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.common.log.Logger;
import com.calrovia.ble.device.callback.BaseCommandCallback;
import com.calrovia.ble.device.data.Packet;

import java.util.UUID;

/**
 * A6 frames: byte 0 is the control byte (bit 7 set on acknowledgments, bits 0-6 the sequence
 * number), byte 1 the length of what follows, bytes 2-3 the command (big-endian, the
 * {@link com.calrovia.plugin.ble.data.scale.LSScaleCmd} codes), then the payload. An
 * acknowledgment is the control byte alone with length 0. This layout is the one the SDK's own
 * readers use: PedometerPacketHandler takes payload hex from character 8 on and
 * DataParser.parseWeightDataA3 reads the command in bytes 0-1 of the frame without its head.
 */
public class A6ProtocolHandler extends BaseProtocolHandler {

    public static final int ACK_FLAG = 0x80;
    public static final int HEAD_LENGTH = 2;
    /** RequestAuth: the device asks the app to log in. */
    public static final int CMD_LOGIN_REQUEST = 0x0007;

    public int lastSequence;
    public int sendSequence;

    public A6ProtocolHandler(String macAddress, BaseCommandCallback callback) {
        super(macAddress, callback);
    }

    /** Builds one frame for a command; the sequence number wraps at 127. */
    public static byte[] encodeFrame(int command, byte[] payload, int sequence) {
        int length = payload != null ? payload.length : 0;
        byte[] frame = new byte[HEAD_LENGTH + 2 + length];
        frame[0] = (byte) (sequence & 0x7F);
        frame[1] = (byte) (2 + length);
        frame[2] = (byte) (command >> 8);
        frame[3] = (byte) command;
        if (length > 0) System.arraycopy(payload, 0, frame, 4, length);
        return frame;
    }

    /** The next frame this handler sends for a command. */
    public byte[] encodeCommand(int command, byte[] payload) {
        sendSequence = (sendSequence + 1) & 0x7F;
        return encodeFrame(command, payload, sendSequence);
    }

    /** Decodes one frame; null when it is too short to hold a command. */
    public static Packet decode(byte[] frame) {
        if (frame == null || frame.length < HEAD_LENGTH + 2) return null;
        int length = frame[1] & 0xFF;
        int command = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        byte[] payload = new byte[frame.length - 4];
        System.arraycopy(frame, 4, payload, 0, payload.length);
        return new Packet(command, 2, frame[0] & 0x7F, payload, frame, length == frame.length - HEAD_LENGTH);
    }

    /**
     * The data of a frame without its head (command and payload), as DataParser hands it over;
     * the result is the decoded packet.
     */
    public static Object parse(byte[] data, LsDeviceInfo device) {
        if (data == null || data.length < 2) return null;
        byte[] frame = new byte[data.length + HEAD_LENGTH];
        frame[1] = (byte) data.length;
        System.arraycopy(data, 0, frame, HEAD_LENGTH, data.length);
        Packet packet = decode(frame);
        if (packet != null && device != null) packet.setDeviceId(device.getDeviceId());
        return packet;
    }

    /** A packet no handler took. */
    public static void handle(Packet packet) {
        Logger.log(A6ProtocolHandler.class, "untreated A6 packet=" + packet, 2);
    }

    @Override
    public void handleCharacteristic(UUID characteristicUuid, byte[] data) {
        if (data == null || data.length < HEAD_LENGTH) return;
        if ((data[0] & ACK_FLAG) != 0) {
            // an acknowledgment of a frame we sent
            if (callback != null) callback.onIgnoredEvent(macAddress, "ack " + (data[0] & 0x7F));
            return;
        }
        Packet packet = decode(data);
        if (packet == null) {
            if (callback != null) callback.onIgnoredEvent(macAddress, "short frame");
            return;
        }
        lastSequence = packet.getSequenceNumber();
        if (callback == null) return;
        if (packet.command == CMD_LOGIN_REQUEST) {
            callback.onLoginRequest(macAddress, packet);
        } else if (packet.command == 0x4801 || packet.command == 0x4802 || packet.command == 0x4901 || packet.command == 0x4902) {
            callback.onMeasureDataReceived(macAddress, packet);
        } else {
            callback.onPacketReceived(macAddress, packet);
        }
    }

    @Override
    public byte[] encode(boolean ack) {
        return new byte[]{(byte) ((ack ? ACK_FLAG : 0) | (lastSequence & 0x7F)), 0};
    }
}
