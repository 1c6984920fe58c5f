/*
 * Holds the encrypted authentication data the phone sends when binding: a data length, an
 * encryption protocol version and the data itself as an int array.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 设置手机发送的加密数据
 */
public class BindEncrypted implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * 数据长度
     */
    public int auth_length;

    /**
     * 加密协议版本号
     */
    public int encrypted_version;

    /**
     * 认证数据
     */
    public int[] autu_data;

    @Override
    public String toString() {
        // Arrays.toString prints each element of autu_data, or the text "null" if the array was
        // never set.
        return "BindEncrypted{" +
                "auth_length=" + auth_length +
                ", encrypted_version=" + encrypted_version +
                ", autu_data=" + Arrays.toString(autu_data) +
                '}';
    }
}
