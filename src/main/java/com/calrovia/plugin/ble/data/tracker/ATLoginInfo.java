package com.calrovia.plugin.ble.data.tracker;

/**
 * The watch's login packet: command, bond state (3 already bound to another phone) and the
 * watch's pair mode.
 */
public class ATLoginInfo extends ATDeviceData {
    public int stateOfBond;
    public int pairMode;

    public ATLoginInfo(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        if (data == null || data.length < 2) return;
        cmd = toUnsignedInt(data[0]);
        stateOfBond = toUnsignedInt(data[1]);
        if (data.length > 2) pairMode = toUnsignedInt(data[2]);
    }

    public int getStateOfBond() {
        return stateOfBond;
    }

    public int getPairMode() {
        return pairMode;
    }

    @Override
    public String toString() {
        return "ATLoginInfo{stateOfBond=" + stateOfBond + ", pairMode=" + pairMode + "}";
    }
}
