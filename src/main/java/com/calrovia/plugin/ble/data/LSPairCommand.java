package com.calrovia.plugin.ble.data;

/**
 * Steps of pairing that are handed between the device and the app.
 */
public enum LSPairCommand {
    PairRequest,
    RandomCodeConfirm,
    PairConfirm,
    PairResults,
}
