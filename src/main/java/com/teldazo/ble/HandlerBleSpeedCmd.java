/*
 * Recognises two device-initiated packets by their first three bytes and forwards the mode byte to
 * every non-null registered speed callback. handle first classifies the packet into the
 * speedControl field and only then delegates to the inherited handle, and canHandle answers from
 * that same field, so the parse step must run before any base-class decision. onHandle logs the
 * callback count, dispatches, and marks the result as sent by the device.
 */
package com.teldazo.ble;

import lib.ble.BleConstants;
import lib.ble.FirmwareUpdater;
import lib.ble.handler.BleDataHandler;
import lib.ble.handler.callback.BleSpeedCallback;
import bracelet.service.BleLog;

import java.util.Arrays;

/**
 * BLE蓝牙速度模式
 */
public class HandlerBleSpeedCmd extends BleDataHandler {
    public final static byte[] completeCmd = {(byte) 0x55, (byte) 0x01, (byte) 0x19};
    public final static byte[] updateCmd = {(byte) 0x55, (byte) 0x01, (byte) 0x1a};
    public BleSpeedControl speedControl = BleSpeedControl.NONE;

    public enum BleSpeedControl {
        CMD_BLE_SPEED_COMPLETE,
        CMD_BLE_SPEED_UPDATE,

        NONE
    }


    public HandlerBleSpeedCmd(BleDataHandler handlerBleDataSuccess) {
        super(handlerBleDataSuccess);
    }

    private BleSpeedControl parseSpeedControl(byte[] value) {
        // Arrays.copyOf pads a packet shorter than three bytes with zeros, e.g. {0x55, 0x01}
        // becomes {0x55, 0x01, 0x00}, which matches neither header and yields NONE; a null packet
        // throws.
        byte[] headerValue = Arrays.copyOf(value, completeCmd.length);
        // Reset first so a previous packet's type never carries over to one that matches nothing.
        speedControl = BleSpeedControl.NONE;
        if (Arrays.equals(headerValue, completeCmd)) {
            speedControl = BleSpeedControl.CMD_BLE_SPEED_COMPLETE;
        }
        if (Arrays.equals(headerValue, updateCmd)) {
            speedControl = BleSpeedControl.CMD_BLE_SPEED_UPDATE;
        }

        return speedControl;
    }

    @Override
    public HandlerBleDataResult handle(byte[] value) {
        parseSpeedControl(value);
        return super.handle(value);
    }

    @Override
    public boolean canHandle() {
        return speedControl != BleSpeedControl.NONE;
    }

    @Override
    public HandlerBleDataResult onHandle(byte[] value) {
        BleLog.log("设备主动命令..getBluetoothSpeedCallBacks:" + FirmwareUpdater.getBluetoothSpeedCallbacks().size(),
                BleConstants.LOG_TAG);
        switch (speedControl) {
            case CMD_BLE_SPEED_COMPLETE:
            case CMD_BLE_SPEED_UPDATE:
                dispatchSpeedControl(speedControl);
                break;
            case NONE:
                break;
        }
        handleResult.isSendByDevice = true;
        return handleResult;
    }

    public void dispatchSpeedControl(BleSpeedControl dr) {
        for (BleSpeedCallback callBack : FirmwareUpdater.getBluetoothSpeedCallbacks()) {
            if (callBack == null) {
                continue;
            }
            switch (dr) {
                case CMD_BLE_SPEED_COMPLETE:
                    // Reads the mode from byte 7 of the inherited data buffer and passes it on as
                    // a signed byte.
                    callBack.onSpeedModeComplete(data[7]);
                    BleLog.log("设备蓝牙速度设置完成，模式：" + data[7], BleConstants.LOG_TAG);
                    break;
                case CMD_BLE_SPEED_UPDATE:
                    callBack.onSpeedModeUpdate(data[7]);
                    BleLog.log("设备蓝牙速度模式更新，模式：" + data[7], BleConstants.LOG_TAG);
                    break;
                case NONE:
                    break;
            }
        }
    }
}
