package com.calrovia.ble.bean;

/**
 * Steps of one period from a pedometer.
 */
public class PedometerData {
    public String deviceId;
    public String broadcastId;
    public long utc;
    public int remainCount;
    public int walkSteps;
    public int runSteps;
    public int calories;
    public int examount;
    public int distance;
    public int exerciseTime;
    public int sleepStatus;
    public int intensityLevel;
    public int battery;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public long getUtc() {
        return utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public void setWalkSteps(int walkSteps) {
        this.walkSteps = walkSteps;
    }

    public int getRunSteps() {
        return runSteps;
    }

    public void setRunSteps(int runSteps) {
        this.runSteps = runSteps;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getExamount() {
        return examount;
    }

    public void setExamount(int examount) {
        this.examount = examount;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(int exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    public int getSleepStatus() {
        return sleepStatus;
    }

    public void setSleepStatus(int sleepStatus) {
        this.sleepStatus = sleepStatus;
    }

    public int getIntensityLevel() {
        return intensityLevel;
    }

    public void setIntensityLevel(int intensityLevel) {
        this.intensityLevel = intensityLevel;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    @Override
    public String toString() {
        return "PedometerData{" + "deviceId=" + deviceId + ", broadcastId=" + broadcastId + ", utc=" + utc + ", remainCount=" + remainCount + ", walkSteps=" + walkSteps + ", runSteps=" + runSteps + ", calories=" + calories + ", examount=" + examount + "}";
    }
}
