package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class AppSendDataCallBack {
    public interface ICallBack {
    }
}
