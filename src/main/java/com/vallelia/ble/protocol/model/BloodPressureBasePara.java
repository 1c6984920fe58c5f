package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/** Common part of the blood-pressure calibration requests: flag 1 adjusts, 2 queries the result. */
public class BloodPressureBasePara implements Serializable {
    public int flag;
}
