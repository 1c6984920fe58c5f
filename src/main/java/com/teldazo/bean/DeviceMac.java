package com.teldazo.bean;

import java.io.Serializable;

public class DeviceMac implements Serializable {
    public int type;
    /**
     * mac starts empty rather than null, so string calls on an unset value do not throw.
     */
    public String mac = "";

    @Override
    public String toString() {
        return "DeviceMac{" +
                "type=" + type +
                ", mac='" + mac + '\'' +
                '}';
    }
}
