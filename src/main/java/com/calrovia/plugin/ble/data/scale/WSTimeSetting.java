package com.calrovia.plugin.ble.data.scale;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.device.proto.common.packet.ScaleCmdPacket;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Builds the PushScaleTime (0x1002) command, whose 6-byte body is wrapped by ScaleCmdPacket. The
 * body is a constant leading byte, the time as 4-byte seconds and a 1-byte zone. The no-argument
 * constructor takes the current clock and zone 0; the other takes both values from the caller.
 */
public class WSTimeSetting extends LSDeviceSyncSetting{

    public int utc;
    public int timeZone;

    public WSTimeSetting() {
        // Milliseconds are divided down to whole seconds before the int cast, so the fractional
        // second is dropped.
        this.utc = (int) (System.currentTimeMillis() / 1000);
        this.timeZone = 0;
    }

    public WSTimeSetting(int utc, int timeZone) {
        this.utc = utc;
        this.timeZone = timeZone;
    }

    @Override
    public byte[] encodeCmdBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.BIG_ENDIAN);
        // A fixed byte 3 always precedes the time fields.
        buffer.put((byte)3);
        buffer.putInt(utc);
        // Only the low 8 bits of timeZone are sent, so -1 goes out as 0xFF.
        buffer.put((byte)timeZone);
        byte[] body = Arrays.copyOf(buffer.array(), buffer.position());
        ScaleCmdPacket packet = new ScaleCmdPacket(LSScaleCmd.PushScaleTime, body);
        return packet.encode();
    }

    @Override
    public int getCmd() {
        return LSScaleCmd.PushScaleTime.getValue();
    }

    public int getTimeZone() {
        return timeZone;
    }

    public int getUtc() {
        return utc;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public void setUtc(int utc) {
        this.utc = utc;
    }

    @Override
    public String toString() {
        // cmd here is the inherited field, which this class never assigns, not the value of
        // getCmd().
        return "ScaleTimeSetting{" +
                "utc=" + utc +
                ", timeZone=" + timeZone +
                ", cmd=" + cmd +
                '}';
    }
}
