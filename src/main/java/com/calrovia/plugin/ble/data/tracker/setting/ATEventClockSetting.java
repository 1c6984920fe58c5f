package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Command 0x79: the complete alarm list, counted, each alarm as a length byte and its bytes.
 */
public class ATEventClockSetting extends LSDeviceSyncSetting {
    public List clocks = new ArrayList();

    public ATEventClockSetting() {
        this.cmd = 0x79;
    }

    public List getClocks() {
        return clocks;
    }

    public void setClocks(List clocks) {
        this.clocks = clocks;
    }

    @Override
    public byte[] encodeCmdBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(getCmd());
        out.write(clocks != null ? clocks.size() : 0);
        if (clocks != null) {
            for (Object obj : clocks) {
                byte[] bytes = ((ATEventClockItem) obj).toBytes();
                out.write(bytes.length);
                out.write(bytes, 0, bytes.length);
            }
        }
        return out.toByteArray();
    }

    @Override
    public int getCmd() {
        return 0x79;
    }

    @Override
    public String toString() {
        return "ATEventClockSetting{clocks=" + clocks + "}";
    }
}
