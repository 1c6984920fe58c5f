package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Command 0x75: the selected built-in dial and the styles offered.
 */
public class ATDialStyleSetting extends LSDeviceSyncSetting {
    public ATDialStyle dial;
    public List dialStyles = new ArrayList();

    public ATDialStyleSetting(ATDialStyle dial) {
        this.dial = dial;
        this.cmd = 0x75;
    }

    public void setDial(ATDialStyle dial) {
        this.dial = dial;
    }

    public void setDialStyles(List dialStyles) {
        this.dialStyles = dialStyles;
    }

    @Override
    public byte[] encodeCmdBytes() {
        int count = dialStyles != null ? dialStyles.size() : 0;
        byte[] data = new byte[count + 3];
        data[0] = (byte) getCmd();
        data[1] = (byte) (dial != null ? dial.getValue() : 0);
        data[2] = (byte) count;
        for (int i = 0; i < count; i++) {
            data[i + 3] = (byte) ((ATDialStyle) dialStyles.get(i)).getValue();
        }
        return data;
    }

    @Override
    public int getCmd() {
        return 0x75;
    }

    @Override
    public String toString() {
        return "ATDialStyleSetting{dial=" + dial + ", dialStyles=" + dialStyles + "}";
    }
}
