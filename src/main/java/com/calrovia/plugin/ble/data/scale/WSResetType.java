/*
 * Lists reset scopes as single-bit values 1, 2, 4 and 8. WSResetSetting writes the chosen value as
 * a 4-byte int.
 */
package com.calrovia.plugin.ble.data.scale;

public enum WSResetType {

    All(1), 
    UserInfo(1 << 1), 
    Setting(1 << 2), 
    HistoricalData(1 << 3);

    public int value;

    WSResetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
