package com.calrovia.ble.parser;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightUserInfo;

/**
 * The user info a scale pushes (first byte 0xC0): read as DataParser.parseWeightUserInfo reads
 * it, user number from byte 2 on.
 */
public class UserInfoParser {

    public static WeightUserInfo parseUserInfo(byte[] data) {
        if (data == null || data.length < 11) return null;
        return DataParser.parseWeightUserInfo(data, new LsDeviceInfo());
    }
}
