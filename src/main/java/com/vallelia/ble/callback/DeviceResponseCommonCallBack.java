package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class DeviceResponseCommonCallBack {
    public interface ICallBack {
        void onResponse(int type, String context);
    }
}
