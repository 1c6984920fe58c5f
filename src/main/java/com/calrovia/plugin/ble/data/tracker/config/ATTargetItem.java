package com.calrovia.plugin.ble.data.tracker.config;

import com.calrovia.plugin.ble.data.tracker.setting.ATEncourageType;

/**
 * One daily goal: its kind and value.
 */
public class ATTargetItem {
    public ATEncourageType targetType;
    public int value;

    public ATTargetItem(ATEncourageType targetType, int value) {
        this.targetType = targetType;
        this.value = value;
    }

    public ATEncourageType getTargetType() {
        return targetType;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ATTargetItem{targetType=" + targetType + ", value=" + value + "}";
    }
}
