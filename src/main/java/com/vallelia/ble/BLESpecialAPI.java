package com.vallelia.ble;

/** Switches of the band SDK the app sets from outside its normal flow. */
public class BLESpecialAPI {
    /** True while the app's own scan runs. */
    public static boolean appScanning;

    public static void statScanStatus(boolean scanning) {
        appScanning = scanning;
    }
}
