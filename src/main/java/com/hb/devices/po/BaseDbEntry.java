package com.hb.devices.po;

/**
 * Base of the device-data rows: the generated id plus the name, type and MAC of the device the
 * row came from (the d_name, d_type, d_mac columns of every table that stores per-device data).
 */
public abstract class BaseDbEntry extends BaseEntry {
    public String d_name;
    public String d_type;
    public String d_mac;
}
