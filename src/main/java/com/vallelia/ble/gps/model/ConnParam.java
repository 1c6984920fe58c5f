package com.vallelia.ble.gps.model;

/** Band SDK data: conn param. */
public class ConnParam {
    public int mode;
}
