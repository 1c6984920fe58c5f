package com.calrovia.ble.bean;

/**
 * A night of a kchiing tracker: fall asleep and wake-up time.
 */
public class ATSleepTimeData {
    public long sleepTime;
    public long wakeupTime;

    /**
     * Command (1), sleep time (4), wake-up time (4), both UTC seconds.
     */
    public ATSleepTimeData(byte[] bytes) {
        if (bytes == null || bytes.length < 9) return;
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(bytes);
        buffer.get();
        sleepTime = buffer.getInt() & 0xFFFFFFFFL;
        wakeupTime = buffer.getInt() & 0xFFFFFFFFL;
    }

    public long getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    public long getWakeupTime() {
        return wakeupTime;
    }

    public void setWakeupTime(long wakeupTime) {
        this.wakeupTime = wakeupTime;
    }

    @Override
    public String toString() {
        return "ATSleepTimeData{" + "sleepTime=" + sleepTime + ", wakeupTime=" + wakeupTime + "}";
    }
}
