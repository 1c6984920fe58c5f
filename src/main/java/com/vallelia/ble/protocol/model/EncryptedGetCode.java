/*
 * Holds the band's encrypted reply to the phone: a length, an encryption protocol version, a bind
 * return code and the encrypted data as an int array. It has the same layout as BindEncrypted plus
 * bind_ret_code.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 手环给手机回复的加密数据
 */
public class EncryptedGetCode implements Serializable {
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
     * No named constants are defined for this code in this class.
     */
    public int bind_ret_code;

    /**
     * 加密数据
     */
    public int[] encrypted_data;

    @Override
    public String toString() {
        return "EncryptedGetCode{" +
                "auth_length=" + auth_length +
                ", encrypted_version=" + encrypted_version +
                ", bind_ret_code=" + bind_ret_code +
                ", encrypted_data=" + Arrays.toString(encrypted_data) +
                '}';
    }
}
