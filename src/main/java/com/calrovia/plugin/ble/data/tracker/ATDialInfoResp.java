package com.calrovia.plugin.ble.data.tracker;

/**
 * The watch's answer to a dial push request (command 0xF9): 1 accepts the file.
 */
public class ATDialInfoResp extends ATDeviceData {
    public int status;

    public ATDialInfoResp(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        if (data == null || data.length < 2) return;
        cmd = toUnsignedInt(data[0]);
        status = toUnsignedInt(data[1]);
    }

    public boolean isRespSuccess() {
        return status == 1;
    }

    @Override
    public String toString() {
        return "ATDialInfoResp{status=" + status + "}";
    }
}
