package com.teldazo.bean;

import java.io.Serializable;

/**
 * All four version strings are null until set. toString prints them as "null".
 */
public class DeviceVersion implements Serializable {
    public String devVesion;
    public String softVersion;
    public String fontVersion;
    public String picVersion;

    @Override
    public String toString() {
        return "DeviceVersion{" +
                "devVesion='" + devVesion + '\'' +
                ", softVersion='" + softVersion + '\'' +
                ", fontVersion='" + fontVersion + '\'' +
                ", picVersion='" + picVersion + '\'' +
                '}';
    }
}
