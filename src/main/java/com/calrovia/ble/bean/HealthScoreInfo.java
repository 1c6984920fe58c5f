/*
 * Outgoing device message carrying one score, sent as four bytes: command, type, length and value.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PacketProfile;

/**
 * 健康评分
 */
public class HealthScoreInfo extends DeviceMessage {
    public int type = 1;
    public int length = 1;
    public int value;

    public HealthScoreInfo(int score) {
        // The command code comes from PUSH_DEVICE_MESSAGE and is the first byte that getData
        // writes.
        cmd = PacketProfile.PUSH_DEVICE_MESSAGE.getCommndValue();
        value = score;
    }

    @Override
    public int getCmd() {
        return cmd;
    }

    @Override
    public byte[] getData() {
        // Each int is cast to a byte, which keeps only its low 8 bits, so a score of 300 is sent
        // as 44.
        byte[] data = new byte[]{(byte) cmd, (byte) type, (byte) length, (byte) value};
        return data;
    }

    public int getLength() {
        return length;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "HealthScoreInfo [type=" + type + ", length=" + length + ", value=" + value + "]";
    }


}
