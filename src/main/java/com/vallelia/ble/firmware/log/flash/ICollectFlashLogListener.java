package com.vallelia.ble.firmware.log.flash;

/** Callbacks the band SDK (BLEManager) reports to. */
public interface ICollectFlashLogListener {
    void onFinish();

    void onStart();
}
