/*
 * Declares the listener that receives a watch face install result as a bean. A nested enum maps
 * the install status code to verify failed, install failed or install succeeded.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.WatchFaceInstallResultBean;

/**
 * 安装表盘回调
 */
public interface WatchFaceInstallCallBack {
    void onresult(WatchFaceInstallResultBean watchFaceInstallResultBean);

    enum WatchFaceInstallCode {
        VERIFY_FAILED(0x00),  //验证失败
        INSTALL_FAILED(0x01),     //安装失败
        INSTALL_SUCCESS(0x02);    //安装成功

        private final int state;

        WatchFaceInstallCode(int state) {
            this.state = state;
        }

        public final int getState() {
            return state;
        }

        /**
         * Codes 0x00 to 0x02 map directly. Any other code, such as 0x05, falls back to
         * VERIFY_FAILED, so an unknown status is never read as INSTALL_SUCCESS.
         */
        public static WatchFaceInstallCode intToEnum(int states) {
            WatchFaceInstallCode[] statesArray = WatchFaceInstallCode.values();
            for (WatchFaceInstallCode state : statesArray) {
                if (state.getState() == states) {
                    return state;
                }
            }
            return VERIFY_FAILED;
        }

    }
}
