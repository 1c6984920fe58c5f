package com.calrovia.plugin.ble.data.tracker;

/**
 * A control request from the watch (command 0x0A): the control and, for Volume, the level.
 */
public class ATControlData extends ATDeviceData {
    public ATControlCmd controlCmd;
    public int volume;

    public ATControlData(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        controlCmd = ATControlCmd.Unknown;
        if (data == null || data.length < 2) return;
        cmd = toUnsignedInt(data[0]);
        controlCmd = ATControlCmd.getControlCmd(toUnsignedInt(data[1]));
        if (data.length > 2) volume = toUnsignedInt(data[2]);
    }

    public ATControlCmd getControlCmd() {
        return controlCmd;
    }

    public void setControlCmd(ATControlCmd controlCmd) {
        this.controlCmd = controlCmd;
    }

    public int getVolume() {
        return volume;
    }

    @Override
    public String toString() {
        return "ATControlData{controlCmd=" + controlCmd + ", volume=" + volume + "}";
    }
}
