/*
 * Represents a read request that carries a name as a sync setting, with a fixed command code and
 * an empty encoded payload.
 */
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

public class ATReadSetting extends LSDeviceSyncSetting {
    public String readName;
    @Override
    public int getCmd() {
        // Writes the inherited cmd field on each call, so that field holds 65533 only after getCmd
        // has run.
        cmd = 65533;
        return cmd;
    }

    public String getReadName() {
        return readName;
    }

    public void setReadName(String readName) {
        this.readName = readName;
    }

    @Override
    public byte[] encodeCmdBytes() {
        // Returns an empty array rather than null, so there are zero payload bytes.
        return new byte[0];
    }

    @Override
    public String toString() {
        return "ATReadSetting{" +
                "readName='" + readName + '\'' +
                '}';
    }
}
