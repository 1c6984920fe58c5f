package com.calrovia.ble.device.packet;

import java.util.Arrays;

/**
 * A command written to a device and not acknowledged yet.
 */
public class PendingCommand {
    public final byte[] bytes;
    public int resendCount;

    public PendingCommand(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public boolean matches(byte[] data) {
        return Arrays.equals(bytes, data);
    }
}
