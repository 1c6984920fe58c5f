package com.calrovia.plugin.ble.data.tracker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * One night: command, remaining records (2), bed and get-up time (UTC, 4 each), deep, light, REM
 * and awake minutes (2 each), awake count (1), stage count (1), then per stage start (4), end (4)
 * and state (1).
 */
public class ATSleepReportData extends ATDeviceData {
    public int remainCount;
    public long bedTime;
    public long getupTime;
    public int deepSleepDuration;
    public int lightSleepDuration;
    public int remDuration;
    public int awakeTime;
    public int awakeCount;
    public List reportItems;

    public ATSleepReportData(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        reportItems = new ArrayList();
        if (data == null || data.length == 0) return;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
            cmd = toUnsignedInt(buffer.get());
            remainCount = toUnsignedInt(buffer.getShort());
            bedTime = toUnsignedLong(buffer.getInt());
            getupTime = toUnsignedLong(buffer.getInt());
            measureTime = formatUtcTime(bedTime);
            deepSleepDuration = toUnsignedInt(buffer.getShort());
            lightSleepDuration = toUnsignedInt(buffer.getShort());
            remDuration = toUnsignedInt(buffer.getShort());
            awakeTime = toUnsignedInt(buffer.getShort());
            awakeCount = toUnsignedInt(buffer.get());
            int count = toUnsignedInt(buffer.get());
            for (int i = 0; i < count; i++) {
                ATSleepReportItem item = new ATSleepReportItem();
                item.setStartTime(toUnsignedLong(buffer.getInt()));
                item.setEndTime(toUnsignedLong(buffer.getInt()));
                item.setState(toUnsignedInt(buffer.get()));
                reportItems.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getRemainCount() {
        return remainCount;
    }

    public long getBedTime() {
        return bedTime;
    }

    public long getGetupTime() {
        return getupTime;
    }

    public int getDeepSleepDuration() {
        return deepSleepDuration;
    }

    public int getLightSleepDuration() {
        return lightSleepDuration;
    }

    public int getRemDuration() {
        return remDuration;
    }

    public int getAwakeTime() {
        return awakeTime;
    }

    public int getAwakeCount() {
        return awakeCount;
    }

    public List getReportItems() {
        return reportItems;
    }

    @Override
    public String toString() {
        return "ATSleepReportData{bedTime=" + bedTime + ", getupTime=" + getupTime + ", deep=" + deepSleepDuration
                + ", light=" + lightSleepDuration + ", rem=" + remDuration + ", awake=" + awakeTime + ", awakeCount=" + awakeCount
                + ", items=" + reportItems + "}";
    }
}
