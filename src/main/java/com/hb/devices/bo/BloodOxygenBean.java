/*
 * Holds one blood oxygen reading with its time as text, empty by default.
 */
package com.hb.devices.bo;

public class BloodOxygenBean {

    public String dateTime = "";
    public int bloodOxygen;
}
