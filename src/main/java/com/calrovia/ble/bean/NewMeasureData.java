package com.calrovia.ble.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A measurement block of a new-format pedometer: time, interval and the counts of the samples that follow.
 */
public class NewMeasureData extends BaseDeviceProperty {
    public int utc;
    public int deltaUtc;
    public int remainCount;
    public int stepSize;
    public int heartRateSize;
    public int gSensorSize;
    public List measureData = new ArrayList();

    public int getUtc() {
        return utc;
    }

    public void setUtc(int utc) {
        this.utc = utc;
    }

    public int getDeltaUtc() {
        return deltaUtc;
    }

    public void setDeltaUtc(int deltaUtc) {
        this.deltaUtc = deltaUtc;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getStepSize() {
        return stepSize;
    }

    public void setStepSize(int stepSize) {
        this.stepSize = stepSize;
    }

    public int getHeartRateSize() {
        return heartRateSize;
    }

    public void setHeartRateSize(int heartRateSize) {
        this.heartRateSize = heartRateSize;
    }

    public int getGSensorSize() {
        return gSensorSize;
    }

    public void setGSensorSize(int gSensorSize) {
        this.gSensorSize = gSensorSize;
    }

    public void setgSensorSize(int gSensorSize) {
        this.gSensorSize = gSensorSize;
    }

    public void addMeasureData(MeasureData data) {
        measureData.add(data);
    }

    public List getMeasureData() {
        return measureData;
    }

    public void setMeasureData(List measureData) {
        this.measureData = measureData;
    }

    /**
     * One sample of the block.
     */
    public static class MeasureData {
        public int step;
        public int heartRate;
        public int gSensor;
        public int x;
        public int y;
        public int z;

        public MeasureData() {
        }

        /** g-sensor axes, heart rate and steps of one sample; gSensor is the x axis. */
        public MeasureData(int x, int y, int z, int heartRate, int step) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.gSensor = x;
            this.heartRate = heartRate;
            this.step = step;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public int getgSensor() {
            return gSensor;
        }

        public void setgSensor(int gSensor) {
            this.gSensor = gSensor;
        }
    }

    @Override
    public String toString() {
        return "NewMeasureData{" + "utc=" + utc + ", deltaUtc=" + deltaUtc + ", remainCount=" + remainCount + ", stepSize=" + stepSize + ", heartRateSize=" + heartRateSize + ", gSensorSize=" + gSensorSize + ", measureData=" + measureData + "}";
    }
}
