/*
 * Receives device information and battery reports. onBatteryInfo passes the charge state as a raw
 * int, which ChargeStatus decodes.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.DeviceInfoBean;

public interface DeviceInfoCallBack {
    enum ChargeStatus {
        UNKNOWN(0),
        CHARGING(1),
        NOT_CHARGING(2),
        FULL(3);
        /**
         * Code 0 is reserved for UNKNOWN, and the real charge states start at 1.
         */
        private final int state;

        ChargeStatus(int state) {
            this.state = state;
        }

        /**
         * Any code outside 0 to 3 resolves to UNKNOWN, the same result as an explicit 0.
         */
        public static ChargeStatus intToEnum(int state) {
            for (ChargeStatus chargeStatus : ChargeStatus.values()) {
                if (chargeStatus.getState() == state) {
                    return chargeStatus;
                }
            }
            return UNKNOWN;
        }

        public final int getState() {
            return this.state;
        }
    }

    /**
     * 设备信息相关数据回调
     *
     * @param deviceInfoBean 设备信息
     */
    void onDeviceInfo(DeviceInfoBean deviceInfoBean);

    /**
     * 电池电量回调
     *
     * @param batteryState   电池电量值
     * @param chargeStatus 充电状态
     */
    void onBatteryInfo(int batteryState, int chargeStatus);
}
