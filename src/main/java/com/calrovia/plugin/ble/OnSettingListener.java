package com.calrovia.plugin.ble;

/**
 * Result of a setting, query or file pushed to a device. onSuccess reports that the device took
 * the command; data a query brings back, and file progress and state, come through the other
 * methods. Each does nothing unless overridden.
 */
public abstract class OnSettingListener {

    public void onSuccess(String mac) {
    }

    public void onFailure(int errorCode) {
    }

    public void onDataUpdate(Object data) {
    }

    /** A configuration the device reported back. */
    public void onConfigInfo(Object info) {
    }

    public void onProgressUpdate(String mac, int progress) {
    }

    public void onStateChanged(String mac, int state, int errorCode) {
    }
}
