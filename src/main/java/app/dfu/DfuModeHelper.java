package app.dfu;

import app.device.ui.listener.DfuModeSubscriber;

/**
 * Reaction to a device that reports it is in firmware-upgrade (DFU) mode: keeps the subscriber
 * that opens the upgrade screen on DfuModeEvent registered, as HbApplication does at start.
 */
public class DfuModeHelper {

    public static void onDfuMode() {
        if (DfuModeSubscriber.instance == null) {
            DfuModeSubscriber.instance = new DfuModeSubscriber();
        }
    }
}
