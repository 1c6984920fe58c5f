package com.calrovia.plugin.ble.data.tracker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Blood-oxygen records: command, remaining records (2), count (1), then per record UTC (4), SpO2
 * (1) and heart rate (1).
 */
public class ATBloodOxygenData extends ATDeviceData {
    public int remainCount;
    public List bloodOxygens;

    public ATBloodOxygenData(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        bloodOxygens = new ArrayList();
        if (data == null || data.length == 0) return;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
            cmd = toUnsignedInt(buffer.get());
            remainCount = toUnsignedInt(buffer.getShort());
            int count = toUnsignedInt(buffer.get());
            for (int i = 0; i < count; i++) {
                ATBloodOxygenItem item = new ATBloodOxygenItem();
                item.setUtc(toUnsignedLong(buffer.getInt()));
                item.setBloodOxygen(toUnsignedInt(buffer.get()));
                item.setHeartRate(toUnsignedInt(buffer.get()));
                bloodOxygens.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getRemainCount() {
        return remainCount;
    }

    public List getBloodOxygens() {
        return bloodOxygens;
    }

    @Override
    public String toString() {
        return "ATBloodOxygenData{remainCount=" + remainCount + ", bloodOxygens=" + bloodOxygens + "}";
    }
}
