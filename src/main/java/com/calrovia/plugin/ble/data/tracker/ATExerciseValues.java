package com.calrovia.plugin.ble.data.tracker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Values sampled during one exercise, laid out as ATExerciseStep is: command, category, mode, UTC
 * (4), offset in 5-second counts (1), remaining records (2), value count (2), then the values.
 * valueSize is the width of one value, 1 or 2 bytes.
 */
public abstract class ATExerciseValues extends ATDeviceData {
    public ATExerciseType category;
    public int mode;
    public long utc;
    public int offset;
    public int remainCount;
    public List values;

    public ATExerciseValues(byte[] data) {
        super(data);
    }

    public abstract int valueSize();

    @Override
    public void parse(byte[] data) {
        values = new ArrayList();
        if (data == null || data.length == 0) return;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
            cmd = toUnsignedInt(buffer.get());
            category = ATExerciseType.getDataType(toUnsignedInt(buffer.get()));
            mode = toUnsignedInt(buffer.get());
            utc = toUnsignedLong(buffer.getInt());
            measureTime = formatUtcTime(utc);
            offset = toUnsignedInt(buffer.get()) * 5;
            remainCount = toUnsignedInt(buffer.getShort());
            int count = toUnsignedInt(buffer.getShort());
            for (int i = 0; i < count; i++) {
                values.add(valueSize() == 1 ? toUnsignedInt(buffer.get()) : toUnsignedInt(buffer.getShort()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ATExerciseType getCategory() {
        return category;
    }

    public int getMode() {
        return mode;
    }

    public long getUtc() {
        return utc;
    }

    public int getOffset() {
        return offset;
    }

    public int getRemainCount() {
        return remainCount;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{cmd=" + cmd + ", category=" + category + ", utc=" + utc + ", offset=" + offset
                + ", remainCount=" + remainCount + ", values=" + values + "}";
    }
}
