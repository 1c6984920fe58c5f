package com.calrovia.ble.device.protocol;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.device.callback.BaseCommandCallback;
import com.calrovia.ble.device.data.Packet;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * WeChat (0xFEE7) frames: the fixed head magic 0xFE, version, total length (2 bytes), command id
 * (2 bytes) and sequence (2 bytes), then the body; a frame longer than one notification arrives
 * in pieces and is put together by its length.
 */
public class WechatProtocolHandler extends BaseProtocolHandler {

    public static final int MAGIC = 0xFE;
    public static final int HEAD_LENGTH = 8;

    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public int expectedLength;

    public WechatProtocolHandler(LsDeviceInfo deviceInfo, BaseCommandCallback callback) {
        super(deviceInfo != null ? deviceInfo.getMacAddress() : null, callback);
        this.deviceInfo = deviceInfo;
    }

    public static byte[] encodeFrame(int commandId, int sequence, byte[] body) {
        int length = HEAD_LENGTH + (body != null ? body.length : 0);
        byte[] frame = new byte[length];
        frame[0] = (byte) MAGIC;
        frame[1] = 1;
        frame[2] = (byte) (length >> 8);
        frame[3] = (byte) length;
        frame[4] = (byte) (commandId >> 8);
        frame[5] = (byte) commandId;
        frame[6] = (byte) (sequence >> 8);
        frame[7] = (byte) sequence;
        if (body != null) System.arraycopy(body, 0, frame, HEAD_LENGTH, body.length);
        return frame;
    }

    @Override
    public synchronized void handleCharacteristic(UUID characteristicUuid, byte[] data) {
        if (data == null || data.length == 0) return;
        if (buffer.size() == 0) {
            if ((data[0] & 0xFF) != MAGIC || data.length < 4) {
                if (callback != null) callback.onIgnoredEvent(macAddress, "not a wechat frame");
                return;
            }
            expectedLength = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
        }
        buffer.write(data, 0, data.length);
        if (buffer.size() < expectedLength) return;
        byte[] frame = buffer.toByteArray();
        buffer.reset();
        if (frame.length < HEAD_LENGTH) return;
        int command = ((frame[4] & 0xFF) << 8) | (frame[5] & 0xFF);
        int sequence = ((frame[6] & 0xFF) << 8) | (frame[7] & 0xFF);
        byte[] body = new byte[frame.length - HEAD_LENGTH];
        System.arraycopy(frame, HEAD_LENGTH, body, 0, body.length);
        if (callback != null) {
            callback.onPacketReceived(macAddress, new Packet(command, 2, sequence, body, frame, frame.length == expectedLength));
        }
    }
}
