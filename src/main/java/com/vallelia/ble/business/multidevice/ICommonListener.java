package com.vallelia.ble.business.multidevice;

/** Callbacks the band SDK (BLEManager) reports to. */
public interface ICommonListener {
    void onFailed(String s);

    void onSuccess(String s);
}
