package com.hb.devices.bo.set;

/**
 * A measured step length (cm) and when it was measured (ms).
 */
public class StepShowBean {
    public float length;
    public long createTime;
}
