/*
 * Enumerates three GATT service choices: all services, the ANCS service and the data service.
 */
package com.calrovia.plugin.ble.data.tracker;

public enum ATGattServiceType {
    All,
    AncsService,
    DataService;
    ATGattServiceType() {
    }
}
