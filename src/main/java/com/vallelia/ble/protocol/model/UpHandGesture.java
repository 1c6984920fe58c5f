package com.vallelia.ble.protocol.model;

/** Band SDK data: up hand gesture. */
public class UpHandGesture {
    public int onOff;
}
