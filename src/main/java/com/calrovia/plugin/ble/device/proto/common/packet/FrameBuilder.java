package com.calrovia.plugin.ble.device.proto.common.packet;

/**
 * Builds one scale frame: a control byte (frame type in the low bits, 0x80 when it is an
 * acknowledgement), the data length and the data.
 */
public class FrameBuilder {
    public boolean ack;
    public int frameType;
    public byte[] data = new byte[0];

    public FrameBuilder(boolean ack) {
        this.ack = ack;
    }

    public void setData(byte[] data) {
        this.data = data != null ? data : new byte[0];
    }

    public void setFrameType(int frameType) {
        this.frameType = frameType;
    }

    public byte[] build() {
        byte[] frame = new byte[data.length + 2];
        frame[0] = (byte) ((frameType & 0x7F) | (ack ? 0x80 : 0));
        frame[1] = (byte) data.length;
        System.arraycopy(data, 0, frame, 2, data.length);
        return frame;
    }

    public static int unsignedByte(byte value) {
        return value & 0xFF;
    }

    public static int unsignedShort(short value) {
        return value & 0xFFFF;
    }
}
