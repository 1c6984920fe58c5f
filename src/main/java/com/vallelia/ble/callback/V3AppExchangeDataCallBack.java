package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class V3AppExchangeDataCallBack {
    public interface ICallBack {
    }
}
