package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.tracker.config.ATConfigItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Command 0x69: a list of configuration items, counted, each as type, length and value.
 */
public class ATConfigItemSetting extends LSDeviceSyncSetting {
    public List items;

    public ATConfigItemSetting(List items) {
        this.items = items != null ? items : new ArrayList();
        this.cmd = 0x69;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public byte[] encodeCmdBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int count = 0;
        for (Object obj : items) {
            if (obj instanceof ATConfigItem) {
                ATConfigItem item = (ATConfigItem) obj;
                byte[] bytes = item.encodeCmdBytes();
                if (item.countOfItem() > 0 && bytes != null) {
                    out.write(bytes, 0, bytes.length);
                    count += item.countOfItem();
                }
            }
        }
        byte[] body = out.toByteArray();
        byte[] data = new byte[body.length + 2];
        data[0] = (byte) getCmd();
        data[1] = (byte) count;
        System.arraycopy(body, 0, data, 2, body.length);
        return data;
    }

    @Override
    public int getCmd() {
        return 0x69;
    }

    @Override
    public String toString() {
        return "ATConfigItemSetting{items=" + items + "}";
    }
}
