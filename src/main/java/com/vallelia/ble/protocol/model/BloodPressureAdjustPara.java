/*
 * Carries a systolic and a diastolic value for a blood-pressure adjustment.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

public class BloodPressureAdjustPara extends BloodPressureBasePara implements Serializable {
    public static final long serialVersionUID = 1L;

    public int systolic;

    public int diastolic;

    /**
     * Sets the inherited flag to 1 for every instance, while BloodPressureQueryAdjustResultPara
     * sets it to 2.
     */
    public BloodPressureAdjustPara() {
        this.flag = 1;
    }

    @Override
    public String toString() {
        return "BloodPressureAdjustPara{" +
                "systolic=" + systolic +
                ", diastolic=" + diastolic +
                '}';
    }
}
