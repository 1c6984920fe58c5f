package com.calrovia.plugin.ble.link.gatt;

/**
 * Which packet of a command a completed write was: its index from 1 to count, the command and the
 * message key. Only writes that carry a message key report a result to the caller.
 */
public class GattWriteResult {
    public int packetIndex;
    public int packetCount;
    public int cmd;
    public String msgKey;

    public GattWriteResult(int packetIndex, int packetCount, int cmd, String msgKey) {
        this.packetIndex = packetIndex;
        this.packetCount = packetCount;
        this.cmd = cmd;
        this.msgKey = msgKey;
    }

    public int getPacketIndex() {
        return packetIndex;
    }

    public int getIndex() {
        return packetIndex;
    }

    public int getPacketCount() {
        return packetCount;
    }

    public int getCount() {
        return packetCount;
    }

    public int getCmd() {
        return cmd;
    }

    public int getCommand() {
        return cmd;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public boolean isCallbackEnabled() {
        return msgKey != null;
    }

    @Override
    public String toString() {
        return "GattWriteResult{index=" + packetIndex + ", count=" + packetCount + ", cmd=" + cmd + ", msgKey=" + msgKey + "}";
    }
}
