package com.hb.devices.bo.jump;

/**
 * The last targets chosen for a counted session (jumps) and a timed session (seconds).
 */
public class JumpTargetBean {
    public int targetCount;
    public int targetTimeSecond;
}
