package com.hb.devices.bo.jump;

/**
 * The jump-rope figures stored with a training (as JSON in its expand field): average and fastest
 * jump frequency, jumps per minute.
 */
public class SkipExpandBaseBean {
    public int avgFreq;
    public int fastestFreq;
}
