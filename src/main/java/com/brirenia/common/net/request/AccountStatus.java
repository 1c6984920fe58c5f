/*
 * Defines the status codes and bit flags for a user account status integer and tests them with
 * masks. For example, status (1 << 12) | (1 << 8) | 1 is an offline, active sub-account, and
 * isLogoff returns false for it.
 */
package com.brirenia.common.net.request;

/**
 * 用户身份验证状态
 */

public class AccountStatus {
    /**
     * These two negative codes are whole values, not flags. In two's complement, -1 has every bit
     * set, so each isX test below returns true for it; -2 has every bit set except bit 0.
     */
    public static final int STATUS_REGISTER_NOT_FINISH = -1;
    public static final int STATUS_PASSWORD_EMPTY = -2;

    /*授权状态
     * 具体bit含义如下： */
    public static final int STATUS_DISABLE = 0; //授权失效
    public static final int STATUS_ENABLE = 1; //授权有效
    public static final int STATUS_BIT_SUB_ACCOUNT = 1 << 8;  //是否为子账号，1：是
    /**
     * This flag shares bit 0 with STATUS_ENABLE, so isActive is true for every odd status value.
     */
    public static final int STATUS_BIT_ACTIVE = STATUS_ENABLE;  //激活状态，1：已激活
    public static final int STATUS_BIT_LOGOFF = 1 << 4; //用户注销标记
    //有效位 1，1 << 12 是离线账号

    /*设置用户离线账号标记*/
    public static final int STATUS_BIT_OFFLINE_ACCOUNT = 1 << 12; //0 在线账号，1:离线账号


    public static boolean isSubAccount(int status) {

        return (status & STATUS_BIT_SUB_ACCOUNT) == STATUS_BIT_SUB_ACCOUNT;

    }

    public static boolean isActive(int status) {
        return (status & STATUS_BIT_ACTIVE) == STATUS_BIT_ACTIVE;
    }

    public static boolean isLogoff(int status) { //已注销的账号

        return (status & STATUS_BIT_LOGOFF) == STATUS_BIT_LOGOFF;
    }

    public static boolean isOfflineAccount(int status) { //离线账号

        return (status & STATUS_BIT_OFFLINE_ACCOUNT) == STATUS_BIT_OFFLINE_ACCOUNT;
    }

    /**
     * Sets bit 12 and leaves all other bits unchanged, so applying it twice gives the same result.
     */
    public static int getOfflineStatus(int status) { //设置为离线状态

        return status | STATUS_BIT_OFFLINE_ACCOUNT;
    }
}
