/*
 * Reacts to the result of an MTU command send and reports only failures. Any state other than
 * SUCCEED goes to the tracking callback as a failed MTU state, with the state appended to the
 * message. A success produces no report.
 */
package com.zaldevel.ble;

import androidx.lifecycle.Lifecycle;

import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.ConnectTrackingCallBack;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;

public class MtuStateListener extends ParsingStateManager.SendCmdStateListener {

    public final BluetoothService.BleBluetoothGattCallback outer;

    public MtuStateListener(BluetoothService.BleBluetoothGattCallback outer, Lifecycle lifecycle) {
        super(lifecycle);
        this.outer = outer;
    }

    @Override
    public void onState(SendCmdState state) {
        // Every state except SUCCEED counts as a failure here, not just one specific error value.
        if (state != SendCmdState.SUCCEED) {
            ConnectTrackingCallBack connectTrackingCallBack = CallBackUtils.connectTrackingCallBack;
            if (connectTrackingCallBack != null) {
                connectTrackingCallBack.onMTUState(ConnectTrackingCallBack.ConnectTrackingState.FAILED, "MTU获取失败：" + state);
            }
        }
    }
}
