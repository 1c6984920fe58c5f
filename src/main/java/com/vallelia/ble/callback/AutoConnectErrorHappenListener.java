package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class AutoConnectErrorHappenListener {
    public interface IListener {
    }
}
