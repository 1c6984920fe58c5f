package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

/**
 * Command 0x6A: asks the watch for a configuration, answered with command 0x49.
 */
public class ATConfigQuerySetting extends LSDeviceSyncSetting {
    public ATConfigQueryCmd queryCmd;

    public ATConfigQuerySetting(ATConfigQueryCmd queryCmd) {
        this.queryCmd = queryCmd;
        this.cmd = 0x6A;
    }

    public ATConfigQueryCmd getQueryCmd() {
        return queryCmd;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return new byte[]{(byte) getCmd(), (byte) queryCmd.getValue()};
    }

    @Override
    public int getCmd() {
        return 0x6A;
    }

    @Override
    public String toString() {
        return "ATConfigQuerySetting{queryCmd=" + queryCmd + "}";
    }
}
