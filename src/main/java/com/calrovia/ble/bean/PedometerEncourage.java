package com.calrovia.ble.bean;

/**
 * Goal encouragement of a pedometer.
 */
public class PedometerEncourage {
    public boolean enable;
    public int type;
    public int value;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "PedometerEncourage{" + "enable=" + enable + ", type=" + type + ", value=" + value + "}";
    }
}
