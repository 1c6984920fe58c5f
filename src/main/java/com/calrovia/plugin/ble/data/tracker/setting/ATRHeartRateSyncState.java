/*
 * Lists four heart-rate sync states; the constants carry no data.
 */
package com.calrovia.plugin.ble.data.tracker.setting;

public enum ATRHeartRateSyncState {
    Unknown,
    Start,
    Stop,
    Restart;
    ATRHeartRateSyncState(){

    }
}
