package com.hb.devices.event;

/**
 * Posted when a sync of the device's data has finished.
 */
public class SyncFinishEvent {
}
