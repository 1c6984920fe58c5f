package com.calrovia.plugin.ble.data.tracker;

/**
 * The watch asks the app to confirm pairing (command 0xE3); status 0 means the user accepted on
 * the watch.
 */
public class ATPairConfirmRequest extends ATDeviceData {
    public int status;

    public ATPairConfirmRequest(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        if (data == null || data.length < 2) return;
        cmd = toUnsignedInt(data[0]);
        status = toUnsignedInt(data[1]);
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ATPairConfirmRequest{status=" + status + "}";
    }
}
