package com.calrovia.plugin.ble.data.tracker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Step records: command (0x1B per day, 0x57 per hour, 0x51 records), remaining records (2 bytes),
 * item count (1 byte), then per item UTC (4), steps (4), calories in tenths of a kcal (2),
 * distance in metres (2) and resting heart rate (1), big-endian.
 */
public class ATStepSummary extends ATDeviceData {
    public int remainCount;
    public List steps;

    public ATStepSummary(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        steps = new ArrayList();
        if (data == null || data.length == 0) return;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
            cmd = toUnsignedInt(buffer.get());
            remainCount = toUnsignedInt(buffer.getShort());
            int count = toUnsignedInt(buffer.get());
            for (int i = 0; i < count; i++) {
                ATStepItem item = new ATStepItem();
                item.setUtc(toUnsignedLong(buffer.getInt()));
                item.setStep(buffer.getInt());
                item.setCalories(toUnsignedInt(buffer.getShort()) / 10f);
                item.setDistance(toUnsignedInt(buffer.getShort()));
                item.setRestingHeartRate(toUnsignedInt(buffer.get()));
                steps.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getRemainCount() {
        return remainCount;
    }

    public List getSteps() {
        return steps;
    }

    public void setSteps(List steps) {
        this.steps = steps;
    }

    @Override
    public String toString() {
        return "ATStepSummary{cmd=" + cmd + ", remainCount=" + remainCount + ", steps=" + steps + "}";
    }
}
