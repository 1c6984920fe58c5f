/*
 * Reports the outcome of a Bluetooth name change as a raw int through onSetStatus, and returns the
 * current name and address through onBluetoothNameSetting. The RequestType enum decodes that int.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.BluetoothNameSettingBean;

public interface BluetoothNameSettingCallBack {
    enum RequestType {
        SUCCESS(0),
        FAILED(1),
        ERROR_CRC(2),
        ERROR_NAME_EXCEEDS_LIMIT(3),
        ERROR_NON_COMPLIANT(4),
        ERROR_NO_PERMISSION(5);
        /**
         * Status code: 0 is SUCCESS, and 1 to 5 name the failure kinds in declaration order.
         */
        private final int State;

        RequestType(int state) {
            this.State = state;
        }

        /**
         * An unmatched status falls back to the generic FAILED rather than to a specific error;
         * for example, 9 decodes as FAILED, the same as 1.
         */
        public static RequestType intToEnum(int state) {
            for (RequestType requestType : RequestType.values()) {
                if (requestType.getState() == state) {
                    return requestType;
                }
            }
            return FAILED;
        }

        public final int getState() {
            return this.State;
        }
    }

    /**
     * 设置蓝牙名称的状态
     * @param setStatus 设置状态，参见 RequestType
     */
    void onSetStatus(int setStatus);

    /**
     * 获取蓝牙名称返回
     *
     * @param bluetoothNameSettingBean 蓝牙名称 newBluetoothName
     *                                 蓝牙地址 macAddress
     */
    void onBluetoothNameSetting(BluetoothNameSettingBean bluetoothNameSettingBean);
}
