/*
 * Carries one on/off flag for realtime data as a sync setting that reports command 0 and encodes
 * to an empty array.
 */
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

public class ATRealtimeDataSetting extends LSDeviceSyncSetting{
    public boolean enable;

    public ATRealtimeDataSetting(boolean isEnable){
        this.enable = isEnable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return new byte[0];
    }

    @Override
    public int getCmd() {
        // Returns 0 without writing the inherited cmd field, so that field keeps whatever value it
        // already held.
        return 0;
    }

    @Override
    public String toString() {
        return "ATRealtimeDataSetting{" +
                "enable=" + enable +
                '}';
    }

}
