package com.vallelia.ble.protocol.model;

/** Band SDK data: user info. */
public class UserInfo {
    public int gender;
    public int height;
    public int month;
    public int weight;
    public int year;
}
