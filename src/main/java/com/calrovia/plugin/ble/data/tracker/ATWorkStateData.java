package com.calrovia.plugin.ble.data.tracker;

/**
 * The watch's work state (command 0x1A): state (1 reset to factory) and its broadcast id (6).
 */
public class ATWorkStateData extends ATDeviceData {
    public int state;
    public String broadcastId;

    public ATWorkStateData(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        if (data == null || data.length < 2) return;
        cmd = toUnsignedInt(data[0]);
        state = toUnsignedInt(data[1]);
        StringBuilder sb = new StringBuilder();
        for (int i = 2; i < data.length && i < 8; i++) {
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        broadcastId = sb.toString();
    }

    public int getState() {
        return state;
    }

    public String getBroadcastId() {
        return broadcastId;
    }

    /**
     * The reply: the command and 1 for accepted or 0.
     */
    public byte[] formatRespPacket(boolean success) {
        return new byte[]{(byte) cmd, (byte) (success ? 1 : 0)};
    }

    @Override
    public String toString() {
        return "ATWorkStateData{state=" + state + ", broadcastId='" + broadcastId + "'}";
    }
}
