package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

/**
 * Command 0x71: heart-rate alert on, low and high alert on, low and high limit.
 */
public class ATHeartRateAlertSetting extends LSDeviceSyncSetting {
    public int minValue;
    public int maxValue;
    public boolean enableAll;
    public boolean enableMinAlert;
    public boolean enableMaxAlert;

    public ATHeartRateAlertSetting(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.cmd = 0x71;
    }

    public void setEnableAll(boolean enableAll) {
        this.enableAll = enableAll;
    }

    public void setEnableMinAlert(boolean enableMinAlert) {
        this.enableMinAlert = enableMinAlert;
    }

    public void setEnableMaxAlert(boolean enableMaxAlert) {
        this.enableMaxAlert = enableMaxAlert;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return new byte[]{(byte) getCmd(), (byte) (enableAll ? 1 : 0), (byte) (enableMinAlert ? 1 : 0),
                (byte) (enableMaxAlert ? 1 : 0), (byte) minValue, (byte) maxValue};
    }

    @Override
    public int getCmd() {
        return 0x71;
    }

    @Override
    public String toString() {
        return "ATHeartRateAlertSetting{enableAll=" + enableAll + ", min=" + minValue + ", max=" + maxValue + "}";
    }
}
