package com.vallelia.ble.protocol.model;

/** Band SDK data: units. */
public class Units {
    public int dist;
    public int language;
    public int stride;
    public int strideRun;
    public int timeMode;
    public int weekStartDate;
    public int weight;
}
