package com.calrovia.ble.bean;

/**
 * Incoming call reminder of a pedometer: delay and vibration.
 */
public class PedometerCallReminderInfo {
    public int delay;
    public int vibrationDuration;
    public int vibrationIntensity;

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getVibrationDuration() {
        return vibrationDuration;
    }

    public void setVibrationDuration(int vibrationDuration) {
        this.vibrationDuration = vibrationDuration;
    }

    public int getVibrationIntensity() {
        return vibrationIntensity;
    }

    public void setVibrationIntensity(int vibrationIntensity) {
        this.vibrationIntensity = vibrationIntensity;
    }

    @Override
    public String toString() {
        return "PedometerCallReminderInfo{" + "delay=" + delay + ", vibrationDuration=" + vibrationDuration + ", vibrationIntensity=" + vibrationIntensity + "}";
    }
}
