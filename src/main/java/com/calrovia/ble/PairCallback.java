package com.calrovia.ble;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.OperationCommand;

import java.util.List;

/**
 * Pairing (and unbinding) results.
 */
public abstract class PairCallback {

    /** status 0 is success. */
    public void onPairResults(LsDeviceInfo device, int status) {
    }

    /** The users the device holds. */
    public void onDiscoverUserInfo(String mac, List users) {
    }

    /** The device needs the user's answer (for example the random number it shows). */
    public void onDeviceOperationCommandUpdate(String mac, OperationCommand command, Object value) {
    }
}
