package com.hb.devices.bo.server;

import java.io.Serializable;

/**
 * One day of activity data as it travels to and from the server: the day (start-of-day millis as
 * text) and the deflated JSON of that day's UpLoadActivityBean.
 */
public class SyncActivityBean implements Serializable {
    public String date = "";
    public byte[] data;
}
