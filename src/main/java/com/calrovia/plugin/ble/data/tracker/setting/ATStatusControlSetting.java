package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

/**
 * Command 0x6E: a status control (login reset, factory reset, restart).
 */
public class ATStatusControlSetting extends LSDeviceSyncSetting {
    public int state;

    public ATStatusControlSetting(int state) {
        this.state = state;
        this.cmd = 0x6E;
    }

    public int getState() {
        return state;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return new byte[]{(byte) getCmd(), (byte) state};
    }

    @Override
    public int getCmd() {
        return 0x6E;
    }

    @Override
    public String toString() {
        return "ATStatusControlSetting{state=" + state + "}";
    }
}
