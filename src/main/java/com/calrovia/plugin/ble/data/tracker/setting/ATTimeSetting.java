package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.tracker.config.ATTime;

import java.nio.ByteBuffer;

/**
 * Command 0x6D: UTC seconds (4 bytes) and time zone in quarter hours (1 byte, signed).
 */
public class ATTimeSetting extends LSDeviceSyncSetting {
    public ATTime time;

    public ATTimeSetting(ATTime time) {
        this.time = time;
        this.cmd = 0x6D;
    }

    @Override
    public byte[] encodeCmdBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(6);
        buffer.put((byte) getCmd());
        buffer.putInt(time.getUtc());
        buffer.put((byte) time.getTimeZone());
        return buffer.array();
    }

    @Override
    public int getCmd() {
        return 0x6D;
    }

    @Override
    public String toString() {
        return "ATTimeSetting{time=" + time + "}";
    }
}
