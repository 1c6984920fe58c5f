package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class EnterDfuModeCallback {
    public interface ICallBack {
    }
}
