package com.calrovia.ble.bean;

/**
 * Running summary of a pedometer: pitch (steps per minute) and its data type by model.
 */
public class PedometerRunningStatus extends PedometerSportsStatus {
    public int avgPitch;
    public int maxPitch;
    public int sportTime;
    public int step;
    public int distance;

    public int getAvgPitch() {
        return avgPitch;
    }

    public void setAvgPitch(int avgPitch) {
        this.avgPitch = avgPitch;
    }

    public int getMaxPitch() {
        return maxPitch;
    }

    public void setMaxPitch(int maxPitch) {
        this.maxPitch = maxPitch;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "PedometerRunningStatus{" + "avgPitch=" + avgPitch + ", maxPitch=" + maxPitch + ", sportTime=" + sportTime + ", step=" + step + ", distance=" + distance + "}";
    }
}
