package com.calrovia.ble.bean;

/**
 * Base of a configuration of the device manager.
 */
public class ManagerConfig {
    public boolean enable = true;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "ManagerConfig{" + "enable=" + enable + "}";
    }
}
