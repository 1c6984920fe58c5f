package com.calrovia.plugin.ble.data.tracker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * How often the watch's menus and actions were used: command, UTC of the summary (4), count (1),
 * then per entry the menu code (1), the action code (1) and the count (2).
 */
public class ATBuriedPointSummary extends ATDeviceData {

    /**
     * One counted action of a menu.
     */
    public static class Item {
        public int menuCode;
        public int eventCode;
        public int count;

        @Override
        public String toString() {
            return "{menu=" + menuCode + ", event=" + eventCode + ", count=" + count + "}";
        }
    }

    public long utc;
    public List<Item> items;

    public ATBuriedPointSummary(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        items = new ArrayList<>();
        if (data == null || data.length == 0) return;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
            cmd = toUnsignedInt(buffer.get());
            utc = toUnsignedLong(buffer.getInt());
            int count = toUnsignedInt(buffer.get());
            for (int i = 0; i < count; i++) {
                Item item = new Item();
                item.menuCode = toUnsignedInt(buffer.get());
                item.eventCode = toUnsignedInt(buffer.get());
                item.count = toUnsignedInt(buffer.getShort());
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getUtc() {
        return utc;
    }

    public List<Item> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "ATBuriedPointSummary{utc=" + utc + ", items=" + items + "}";
    }
}
