/*
 * A blood-pressure parameter with no fields of its own, and its constructor only sets the
 * inherited flag to 2.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

public class BloodPressureQueryAdjustResultPara extends BloodPressureBasePara implements Serializable {
    public static final long serialVersionUID = 1L;

    public BloodPressureQueryAdjustResultPara() {
        this.flag = 2;
    }
}
