package com.calrovia.ble.bean;

/**
 * A weight record of an A3 or A6 scale with the body composition the scale worked out.
 */
public class WeightData_A3 {
    public String deviceId;
    public String broadcastId;
    public String deviceSelectedUnit;
    public double weight;
    public long utc;
    public int timeZone;
    public int remainCount;
    public int userId;
    public double impedance;
    public int heartRate;
    public float babyWeight;
    public boolean realtimeData;
    public double bmi;
    public double bodyFatRatio;
    public double bodyWaterRatio;
    public double muscleMassRatio;
    public double basalMetabolism;
    public double fatFreeMass;
    public double softLeanMass;
    public double boneMass;
    public String date;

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

    public String getDeviceSelectedUnit() {
        return deviceSelectedUnit;
    }

    public void setDeviceSelectedUnit(String deviceSelectedUnit) {
        this.deviceSelectedUnit = deviceSelectedUnit;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public long getUtc() {
        return utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getImpedance() {
        return impedance;
    }

    public void setImpedance(double impedance) {
        this.impedance = impedance;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public float getBabyWeight() {
        return babyWeight;
    }

    public void setBabyWeight(float babyWeight) {
        this.babyWeight = babyWeight;
    }

    public boolean isRealtimeData() {
        return realtimeData;
    }

    public void setRealtimeData(boolean realtimeData) {
        this.realtimeData = realtimeData;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public double getBodyFatRatio() {
        return bodyFatRatio;
    }

    public void setBodyFatRatio(double bodyFatRatio) {
        this.bodyFatRatio = bodyFatRatio;
    }

    public double getBodyWaterRatio() {
        return bodyWaterRatio;
    }

    public void setBodyWaterRatio(double bodyWaterRatio) {
        this.bodyWaterRatio = bodyWaterRatio;
    }

    public double getMuscleMassRatio() {
        return muscleMassRatio;
    }

    public void setMuscleMassRatio(double muscleMassRatio) {
        this.muscleMassRatio = muscleMassRatio;
    }

    public double getBasalMetabolism() {
        return basalMetabolism;
    }

    public void setBasalMetabolism(double basalMetabolism) {
        this.basalMetabolism = basalMetabolism;
    }

    public double getFatFreeMass() {
        return fatFreeMass;
    }

    public void setFatFreeMass(double fatFreeMass) {
        this.fatFreeMass = fatFreeMass;
    }

    public double getSoftLeanMass() {
        return softLeanMass;
    }

    public void setSoftLeanMass(double softLeanMass) {
        this.softLeanMass = softLeanMass;
    }

    public double getBoneMass() {
        return boneMass;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The measurement time as "yyyy-MM-dd HH:mm:ss".
     */
    public void setDate(int year, int month, int day, int hour, int minute, int second) {
        this.date = String.format(java.util.Locale.ENGLISH, "%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }

    public void setUtc(int utc) {
        this.utc = utc & 0xFFFFFFFFL;
    }

    public void setBmi(int bmi) {
        this.bmi = bmi / 10.0;
    }

    public void setBodyFatRatio(int bodyFatRatio) {
        this.bodyFatRatio = bodyFatRatio / 10.0;
    }

    public void setBodyWaterRatio(int bodyWaterRatio) {
        this.bodyWaterRatio = bodyWaterRatio / 10.0;
    }

    public void setMuscleMassRatio(int muscleMassRatio) {
        this.muscleMassRatio = muscleMassRatio / 10.0;
    }

    public void setBasalMetabolism(int basalMetabolism) {
        this.basalMetabolism = basalMetabolism;
    }

    public void setFatFreeMass(int fatFreeMass) {
        this.fatFreeMass = fatFreeMass / 10.0;
    }

    public void setSoftLeanMass(int softLeanMass) {
        this.softLeanMass = softLeanMass / 10.0;
    }

    public void setBoneMass(int boneMass) {
        this.boneMass = boneMass / 10.0;
    }

    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    @Override
    public String toString() {
        return "WeightData_A3{" + "deviceId=" + deviceId + ", broadcastId=" + broadcastId + ", deviceSelectedUnit=" + deviceSelectedUnit + ", weight=" + weight + ", utc=" + utc + ", timeZone=" + timeZone + ", remainCount=" + remainCount + ", userId=" + userId + "}";
    }
}
