package com.hb.devices.bo.query;

/**
 * The heart rates where the middle and the high intensity zones start, in beats per minute.
 */
public class HeartRateLevelBean {
    public int middleRate;
    public int highRate;
}
