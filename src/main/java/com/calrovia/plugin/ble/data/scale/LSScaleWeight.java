/*
 * Decodes one weight record from raw bytes, read big-endian. The record starts with a 2-byte
 * remaining count, then a 4-byte status word whose bits say which optional fields follow, then the
 * weight. Each optional field is read in a fixed order, and only if its status bit is set. The
 * no-argument constructor leaves every field at its default, for callers that fill the object
 * through the setters.
 */
package com.calrovia.plugin.ble.data.scale;

import android.annotation.SuppressLint;

import com.calrovia.plugin.ble.data.IDeviceData;
import com.calrovia.plugin.ble.device.proto.common.packet.FrameBuilder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LSScaleWeight extends IDeviceData {
    /**
     * Low two bits of the status word, so always 0 to 3 when built from bytes.
     */
    public int unit;
    public boolean isRealtimeData;
    /**
     * Raw unsigned 16-bit reading with no scaling, and 0 when its status bit is clear.
     */
    public double impedance;

    public int userNumber;
    public double weight;
    public int remainCount;
    public int timeZone;
    public int heartRate;
    public double babyWeight;
    /**
     * Read as a signed 4-byte int and then widened, so a raw value at or above 0x80000000 becomes
     * negative here.
     */
    public long utc;
    public String measureTime;

    /**
     * The byte constructor never sets this; only setVoltageValue changes it.
     */
    public double voltageValue;

    public LSScaleWeight() {
    }

    @SuppressLint("DefaultLocale")
    public LSScaleWeight(byte[] srcData) {
        this.srcData = srcData;
        ByteBuffer buffer = ByteBuffer.wrap(srcData).order(ByteOrder.BIG_ENDIAN);
        // Read unsigned, so bytes 0xFF 0xFF give 65535 rather than -1.
        remainCount = FrameBuilder.unsignedShort(buffer.getShort());
        // status flags tell which optional fields follow
        int status = buffer.getInt();
        // Bits 0 and 1 hold the unit, and bits 2 to 5 and 14 to 17 are presence flags. Bits 6 to
        // 13 are not examined.
        unit = status & 0x03;
        boolean hasUserNumberInDay = ((status >> 2) & 0x01) == 0x01;
        boolean hasUtc = ((status >> 3) & 0x01) == 0x01;
        boolean hasTimeZone = ((status >> 4) & 0x01) == 0x01;
        boolean hasMeasureTime = ((status >> 5) & 0x01) == 0x01;
        boolean hasImpedance = ((status >> 14) & 0x01) == 0x01;
        isRealtimeData = ((status >> 15) & 0x01) == 0x01;
        boolean hasHeartRate = ((status >> 16) & 0x01) == 0x01;
        boolean hasBabyWeight = ((status >> 17) & 0x01) == 0x01;

        // The weight is always present and precedes every optional field, at a 0.01 scale: raw
        // 6550 (0x1996) gives 65.5.
        weight = FrameBuilder.unsignedShort(buffer.getShort()) * 0.01;

        // The optional fields must be read in exactly this order. Swapping two blocks would
        // misalign every later read whenever both bits are set.
        if (hasUserNumberInDay) {
            userNumber = FrameBuilder.unsignedByte(buffer.get());
        }
        if (hasUtc) {
            utc = buffer.getInt();
        }
        if (hasTimeZone) {
            timeZone = FrameBuilder.unsignedByte(buffer.get());
        }

        if (hasMeasureTime) {
            // The year is stored as an offset from 2000. The 7 bytes of this block are read only
            // when bit 5 is set.
            int year = 2000 + FrameBuilder.unsignedShort(buffer.getShort());
            int month = FrameBuilder.unsignedByte(buffer.get());
            int day = FrameBuilder.unsignedByte(buffer.get());
            int hours = FrameBuilder.unsignedByte(buffer.get());
            int mins = FrameBuilder.unsignedByte(buffer.get());
            int secs = FrameBuilder.unsignedByte(buffer.get());
            measureTime = String.format("%02d-%02d-%02d %02d:%02d:%02d", year, month, day, hours, mins, secs);
        } else {
            // When no measure-time block is present, the text comes from utc instead. If bit 3 was
            // also clear, utc is still 0.
            measureTime = formatUtcTime(utc);
        }

        if (hasImpedance) {
            // Unlike weight, impedance is not multiplied by 0.01.
            impedance = FrameBuilder.unsignedShort(buffer.getShort());
        }

        if(hasHeartRate){
            heartRate = FrameBuilder.unsignedByte(buffer.get());
        }

        if(hasBabyWeight){
            // Baby weight uses the same 0.01 scale as weight.
            babyWeight = FrameBuilder.unsignedShort(buffer.getShort()) * 0.01;
        }

    }

    public double getBabyWeight() {
        return babyWeight;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public double getImpedance() {
        return impedance;
    }

    @Override
    public String getMeasureTime() {
        return measureTime;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public int getUnit() {
        return unit;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public long getUtc() {
        return utc;
    }

    /**
     * Returns 0 unless setVoltageValue was called, because decoding does not fill it.
     */
    public double getVoltageValue() {
        return voltageValue;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isRealtimeData() {
        return isRealtimeData;
    }

    public void setBabyWeight(double babyWeight) {
        this.babyWeight = babyWeight;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setImpedance(double impedance) {
        this.impedance = impedance;
    }

    @Override
    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public void setRealtimeData(boolean realtimeData) {
        isRealtimeData = realtimeData;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public void setVoltageValue(double voltageValue) {
        this.voltageValue = voltageValue;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "ScaleWeight{" +
                "userNumber=" + userNumber +
                ", weight=" + weight +
                ", remainCount=" + remainCount +
                ", timeZone=" + timeZone +
                ", heartRate=" + heartRate +
                ", babyWeight=" + babyWeight +
                ", utc=" + utc +
                ", measureTime='" + measureTime + '\'' +
                ", impedance=" + impedance +
                ", voltageValue=" + voltageValue +
                ", isRealtimeData=" + isRealtimeData +
                ", unit=" + unit +
                '}';
    }
}
