package com.calrovia.plugin.ble.link.gatt;

/**
 * What a connection is for. The plugin uses Pair, Sync and PairToSync; the scale SDK's workers
 * use FREE, PAIRING and SYNCING.
 */
public enum ConnectMode {
    Pair,
    Sync,
    PairToSync,
    FREE,
    PAIRING,
    SYNCING,
}
