/*
 * Receives the device's binding report through onDeviceInfo. Its VerifyCode enum turns the integer
 * result of a verification step into a named outcome.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.BindDeviceBean;

public interface BindDeviceStateCallBack {
    enum VerifyCode {
        SUCCESS(0),
        REFUSE(1),
        OVER_TIME(2),
        VERIFICATION_FAILED(3);
        /**
         * Result code, 0 to 3 in declaration order, with 0 meaning SUCCESS.
         */
        private final int Code;

        VerifyCode(int state) {
            this.Code = state;
        }

        /**
         * A code outside 0 to 3, for example -1 or 4, decodes as VERIFICATION_FAILED, so an
         * unknown result always lands on a failing outcome.
         */
        public static VerifyCode intToEnum(int code) {
            for (VerifyCode verifyCode : VerifyCode.values()) {
                if (verifyCode.getCode() == code) {
                    return verifyCode;
                }
            }
            return VERIFICATION_FAILED;
        }

        public final int getCode() {
            return this.Code;
        }
    }


    /**
     * 是否需要通过本地验证
     * @param bindDeviceBean
     * 包括：
     * Integer binded; 绑定状态( 0:未绑定 1:已绑定)
     * Integer needAuth; // 验证状态( 0: 不需验证 1:需要验证 )
     */
    void onDeviceInfo(BindDeviceBean bindDeviceBean);

}
