package com.calrovia.ble.bean;

/**
 * A message pushed to a device: its command and the bytes that follow it.
 */
public class DeviceMessage {
    public int cmd;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    /**
     * The message content without the command; a subclass gives its own.
     */
    public byte[] getData() {
        return new byte[0];
    }

    @Override
    public String toString() {
        return "DeviceMessage{" + "cmd=" + cmd + "}";
    }
}
