package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class SyncV3CallBack {
    public interface ICallBack {
    }
}
