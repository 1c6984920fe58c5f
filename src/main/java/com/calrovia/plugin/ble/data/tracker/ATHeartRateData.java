package com.calrovia.plugin.ble.data.tracker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Heart rates measured during the day: command, start UTC (4), seconds between values (1),
 * remaining records (2), value count (2), then one byte per value, kept as text.
 */
public class ATHeartRateData extends ATDeviceData {
    public long utc;
    public int offset;
    public int remainCount;
    public List<String> heartRates;

    public ATHeartRateData(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        heartRates = new ArrayList<>();
        if (data == null || data.length == 0) return;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
            cmd = toUnsignedInt(buffer.get());
            utc = toUnsignedLong(buffer.getInt());
            measureTime = formatUtcTime(utc);
            offset = toUnsignedInt(buffer.get());
            remainCount = toUnsignedInt(buffer.getShort());
            int count = toUnsignedInt(buffer.getShort());
            for (int i = 0; i < count; i++) {
                heartRates.add(String.valueOf(toUnsignedInt(buffer.get())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    public List<String> getHeartRates() {
        return heartRates;
    }

    @Override
    public String toString() {
        return "ATHeartRateData{utc=" + utc + ", offset=" + offset + ", remainCount=" + remainCount + ", heartRates=" + heartRates + "}";
    }
}
