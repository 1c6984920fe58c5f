package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class BloodPressureMeasureCallBack {
    public interface ICallBack {
    }
}
