package com.calrovia.ble.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps per period of a kchiing tracker: start time, period length and steps.
 */
public class ATStepDetailData {
    public long utc;
    public int offset;
    public List steps = new ArrayList();

    /**
     * Command (1), UTC (4), period in minutes (1), then two bytes of steps per period.
     */
    public ATStepDetailData(byte[] bytes) {
        if (bytes == null || bytes.length < 6) return;
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(bytes);
        buffer.get();
        utc = buffer.getInt() & 0xFFFFFFFFL;
        offset = buffer.get() & 0xFF;
        while (buffer.remaining() >= 2) {
            steps.add(buffer.getShort() & 0xFFFF);
        }
    }

    public long getUtc() {
        return utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public List getSteps() {
        return steps;
    }

    public void setSteps(List steps) {
        this.steps = steps;
    }

    @Override
    public String toString() {
        return "ATStepDetailData{" + "utc=" + utc + ", offset=" + offset + ", steps=" + steps + "}";
    }
}
