/*
 * Lists why a connection ended: unknown, abnormal, cancelled, requested or closed.
 */
package com.calrovia.plugin.ble.data;

public enum LSDisconnectStatus {
    /**
     * 未知原因
     */
    Unknown,
    /**
     * 异常断开
     */
    Abnormal,

    /**
     * 取消连接
     */
    Cancel,

    /**
     * 请求断开
     */
    Request,

    /**
     * 关闭连接
     */
    Close
}
