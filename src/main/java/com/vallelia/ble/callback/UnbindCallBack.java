package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class UnbindCallBack {
    public interface ICallBack {
    }
}
