/*
 * Declares the contract for starting and stopping a jump-rope session on a connected HbBleDevice.
 * Each call reports its Boolean outcome through a ResultCallback.
 */
package com.hb.devices.machine.jump;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.machine.IMachineManagement;

import app.callback.ResultCallback;

public abstract class BaseJumpManagement implements IMachineManagement {
    /*
         *设备联系
         * */
    public HbBleDevice device;
    public boolean isUpdating;

    public abstract void startSkip(HbBleDevice device, int sportsMode, int targetValue, ResultCallback<Boolean> callback);


    /*
     *停止跳绳
     * */
    public abstract void stopSkip(HbBleDevice device,
                               ResultCallback<Boolean> callback);

}
