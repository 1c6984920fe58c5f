package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class SyncCallBack {
    public interface IHealthCallBack {
    }

    public interface IActivityCallBack {
    }

    public interface IConfigCallBack {
    }
}
