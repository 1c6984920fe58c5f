package com.teldazo.bean;

import java.io.Serializable;

/**
 * Plain holder. Both ints stay 0 until filled, and nothing checks their range.
 */
public class DevicePower implements Serializable {
    public int state;
    public int engry;

    @Override
    public String toString() {
        return "DevicePower{" +
                "state=" + state +
                ", engry=" + engry +
                '}';
    }
}
