package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.tracker.config.ATHeartRateItem;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Command 0x78: heart-rate groups on, count, then each group.
 */
public class ATHeartRateSetting extends LSDeviceSyncSetting {
    public boolean enable;
    public List<ATHeartRateItem> items;

    public ATHeartRateSetting(boolean enable, List<ATHeartRateItem> items) {
        this.enable = enable;
        this.items = items;
        this.cmd = 0x78;
    }

    @Override
    public byte[] encodeCmdBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(getCmd());
        out.write(enable ? 1 : 0);
        out.write(items != null ? items.size() : 0);
        if (items != null) {
            for (ATHeartRateItem item : items) {
                byte[] bytes = item.toBytes();
                out.write(bytes, 0, bytes.length);
            }
        }
        return out.toByteArray();
    }

    @Override
    public int getCmd() {
        return 0x78;
    }

    @Override
    public String toString() {
        return "ATHeartRateSetting{enable=" + enable + ", items=" + items + "}";
    }
}
