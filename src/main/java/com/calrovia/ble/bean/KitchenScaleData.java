/*
 * Plain record of one kitchen scale reading: device identifiers, weight, battery level, unit, a
 * section weight, a countdown in seconds and a list of measurement status values. Getters and
 * setters store and return values as given, with no range or null checks. equals and hashCode
 * cover the same eight fields and are null-safe for the reference ones. Two readings with
 * identical content therefore compare equal and hash alike, though changing a field after
 * insertion into a hash collection changes the hash.
 */
package com.calrovia.ble.bean;

import java.util.List;

/**
 * 厨房秤测量数据结构体
 */
public class KitchenScaleData {
    /**
     * 设备ID
     */
    public String deviceId;
    /**
     * 设备SN
     */
    public String deviceSn;
    /**
     * 重量
     */
    public double weight;
    /**
     * 电池电量
     */
    public int battery;

    /**
     * 单位
     */
    public String unit;

    /**
     * 部分称重秤重量
     */
    public int sectionWeight;

    /**
     * 倒计时时长，单位秒
     */
    public int countDownSeconds;

    /**
     * Leaves every field at its default: numbers at 0, and references, including measureStatus, at
     * null.
     */
    public KitchenScaleData() {

    }

    /**
     * 测量状态
     */
    public List measureStatus;

    public int getBattery() {
        return battery;
    }

    public int getCountDownSeconds() {
        return countDownSeconds;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public List getMeasureStatus() {
        return measureStatus;
    }

    public int getSectionWeight() {
        return sectionWeight;
    }

    public String getUnit() {
        return unit;
    }

    public double getWeight() {
        return weight;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setCountDownSeconds(int countDownSeconds) {
        this.countDownSeconds = countDownSeconds;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setMeasureStatus(List measureStatus) {
        // Stores the list reference itself, so later changes to the caller's list alter this
        // object's state and its equals and hashCode results.
        this.measureStatus = measureStatus;
    }

    public void setSectionWeight(int sectionWeight) {
        this.sectionWeight = sectionWeight;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Builds the text in one StringBuilder; a null field prints as null, and measureStatus
        // uses the list's own toString.
        final StringBuilder sb = new StringBuilder("KitchenScaleData [");
        sb.append("deviceId=").append(deviceId);
        sb.append(", deviceSn=").append(deviceSn);
        sb.append(", weight=").append(weight);
        sb.append(", battery=").append(battery);
        sb.append(", unit=").append(unit);
        sb.append(", countDownSeconds=").append(countDownSeconds);
        sb.append(", sectionWeight=").append(sectionWeight);
        sb.append(", measureStaus=").append(measureStatus);

        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class match is required, so subclass instances never compare equal.
        if (KitchenScaleData.class != obj.getClass())
            return false;
        KitchenScaleData other = (KitchenScaleData) obj;
        if (battery != other.battery)
            return false;
        if (countDownSeconds != other.countDownSeconds)
            return false;
        // Each reference field follows the same pattern: two nulls match, a single null fails, and
        // otherwise the field's own equals decides.
        if (deviceId == null) {
            if (other.deviceId != null)
                return false;
        } else if (!deviceId.equals(other.deviceId))
            return false;
        if (deviceSn == null) {
            if (other.deviceSn != null)
                return false;
        } else if (!deviceSn.equals(other.deviceSn))
            return false;
        // List.equals compares element by element in order, so the same statuses in a different
        // order are unequal.
        if (measureStatus == null) {
            if (other.measureStatus != null)
                return false;
        } else if (!measureStatus.equals(other.measureStatus))
            return false;
        if (sectionWeight != other.sectionWeight)
            return false;
        if (unit == null) {
            if (other.unit != null)
                return false;
        } else if (!unit.equals(other.unit))
            return false;
        // Comparing bit patterns rather than using == makes NaN equal to NaN and 0.0 unequal to
        // -0.0, which matches how hashCode treats weight.
        if (Double.doubleToLongBits(weight) != Double.doubleToLongBits(other.weight))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + battery;
        result = prime * result + countDownSeconds;
        // A null reference contributes 0, mirroring equals, where two nulls match.
        result = prime * result + ((deviceId == null) ? 0 : deviceId.hashCode());
        result = prime * result + ((deviceSn == null) ? 0 : deviceSn.hashCode());
        result = prime * result + ((measureStatus == null) ? 0 : measureStatus.hashCode());
        result = prime * result + sectionWeight;
        result = prime * result + ((unit == null) ? 0 : unit.hashCode());
        long temp;
        temp = Double.doubleToLongBits(weight);
        // The weight's 64-bit pattern is folded to an int by XORing its high and low halves; these
        // are the same bits that equals compares.
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }


}
