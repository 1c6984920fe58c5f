package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.SexType;
import com.calrovia.ble.bean.constant.UnitType;

/**
 * A scale user: number on the scale, sex, age, height (m), weight (kg), athlete level and the unit shown; for the device and MAC it belongs to.
 */
public class WeightUserInfo extends BaseDeviceProperty {
    public String macAddress;
    public int productUserNumber;
    public SexType sex = SexType.MALE;
    public int age;
    public float height;
    public float weight;
    public boolean athlete;
    public int athleteActivityLevel;
    public UnitType unit = UnitType.UNIT_KG;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getProductUserNumber() {
        return productUserNumber;
    }

    public void setProductUserNumber(int productUserNumber) {
        this.productUserNumber = productUserNumber;
    }

    public SexType getSex() {
        return sex;
    }

    public void setSex(SexType sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public boolean isAthlete() {
        return athlete;
    }

    public void setAthlete(boolean athlete) {
        this.athlete = athlete;
    }

    public int getAthleteActivityLevel() {
        return athleteActivityLevel;
    }

    public void setAthleteActivityLevel(int athleteActivityLevel) {
        this.athleteActivityLevel = athleteActivityLevel;
    }

    public UnitType getUnit() {
        return unit;
    }

    public void setUnit(UnitType unit) {
        this.unit = unit;
    }

    /**
     * The user-info command body: user number, sex, age, height in cm (2 bytes), athlete flag,
     * athlete level, weight in hundredths of a kg (2 bytes) and the unit code.
     */
    /** The user as the scale stores it; DataParser.parseWeightUserInfo reads it back after a two-byte command. */
    public byte[] getBytes() {
        int h = Math.round(height * 100);
        int w = Math.round(weight * 100);
        return new byte[]{(byte) productUserNumber, (byte) (sex == SexType.FEMALE ? 1 : 0), (byte) age, (byte) (h >> 8), (byte) h,
                (byte) (athlete ? 1 : 0), (byte) athleteActivityLevel, (byte) (w >> 8), (byte) w, (byte) (unit != null ? unit.getCommand() : 0)};
    }

    @Override
    public String toString() {
        return "WeightUserInfo{" + "macAddress=" + macAddress + ", deviceId=" + deviceId + ", productUserNumber=" + productUserNumber + ", sex=" + sex + ", age=" + age + ", height=" + height + ", weight=" + weight + ", athlete=" + athlete + "}";
    }
}
