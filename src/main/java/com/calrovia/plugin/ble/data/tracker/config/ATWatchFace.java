package com.calrovia.plugin.ble.data.tracker.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch face: its index, its kind (0 built-in, 1 file face, 2 picture face) and, for a
 * built-in face, the items shown.
 */
public class ATWatchFace extends ATConfigItem {
    public int index;
    public int typeOfWatchFace;
    public List<ATDisplayItem> items = new ArrayList<>();

    public ATWatchFace(int index, List<ATDisplayItem> items) {
        this.index = index;
        this.type = 8;
        if (items != null) this.items = items;
    }

    public ATWatchFace(byte[] value) {
        this.type = 8;
        if (value == null || value.length < 3) return;
        this.index = value[0] & 0xFF;
        this.typeOfWatchFace = value[1] & 0xFF;
        int mask = value[2] & 0xFF;
        for (ATDisplayItem item : ATDisplayItem.values()) {
            if ((mask & item.getValue()) != 0) items.add(item);
        }
    }

    public int getIndex() {
        return index;
    }

    public int getTypeOfWatchFace() {
        return typeOfWatchFace;
    }

    public List<ATDisplayItem> getItems() {
        return items;
    }

    @Override
    public byte[] encodeCmdBytes() {
        int mask = 0;
        for (ATDisplayItem item : items) {
            mask |= item.getValue();
        }
        return item(type, (byte) index, (byte) typeOfWatchFace, (byte) mask);
    }

    @Override
    public int countOfItem() {
        return 1;
    }

    @Override
    public String toString() {
        return "ATWatchFace{index=" + index + ", typeOfWatchFace=" + typeOfWatchFace + ", items=" + items + "}";
    }
}
