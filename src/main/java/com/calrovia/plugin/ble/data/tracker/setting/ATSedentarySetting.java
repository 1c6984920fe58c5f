package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Command 0x72: sedentary reminder on, period count, then each period.
 */
public class ATSedentarySetting extends LSDeviceSyncSetting {
    public boolean enable;
    public List<ATSedentaryItem> items;

    public ATSedentarySetting(boolean enable, List<ATSedentaryItem> items) {
        this.enable = enable;
        this.items = items;
        this.cmd = 0x72;
    }

    @Override
    public byte[] encodeCmdBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(getCmd());
        out.write(enable ? 1 : 0);
        out.write(items != null ? items.size() : 0);
        if (items != null) {
            for (ATSedentaryItem item : items) {
                byte[] bytes = item.toBytes();
                out.write(bytes, 0, bytes.length);
            }
        }
        return out.toByteArray();
    }

    @Override
    public int getCmd() {
        return 0x72;
    }

    @Override
    public String toString() {
        return "ATSedentarySetting{enable=" + enable + ", items=" + items + "}";
    }
}
