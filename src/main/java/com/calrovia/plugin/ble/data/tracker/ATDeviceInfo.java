package com.calrovia.plugin.ble.data.tracker;

import com.calrovia.ble.parser.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The watch's own description, sent with command 0x50 before it asks for the user's data: its MAC
 * (6), whether it is bound to this user (1), then model, firmware and hardware version, each as a
 * length byte and ASCII text.
 */
public class ATDeviceInfo extends ATDeviceData {
    public String mac;
    public boolean stateOfBond;
    public String model;
    public String firmwareVersion;
    public String hardwareVersion;

    public ATDeviceInfo(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        if (data == null || data.length == 0) return;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
            cmd = toUnsignedInt(buffer.get());
            byte[] macBytes = new byte[6];
            buffer.get(macBytes);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < macBytes.length; i++) {
                if (i > 0) sb.append(':');
                sb.append(String.format("%02X", macBytes[i] & 0xFF));
            }
            mac = sb.toString();
            stateOfBond = buffer.get() != 0;
            model = readText(buffer);
            firmwareVersion = readText(buffer);
            hardwareVersion = readText(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String readText(ByteBuffer buffer) {
        int length = toUnsignedInt(buffer.get());
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return ByteUtils.bytesToAscii(bytes);
    }

    public String getDeviceMac() {
        return mac;
    }

    public boolean isStateOfBond() {
        return stateOfBond;
    }

    public String getModel() {
        return model;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    @Override
    public String toString() {
        return "ATDeviceInfo{mac='" + mac + "', stateOfBond=" + stateOfBond + ", model='" + model + "', firmwareVersion='"
                + firmwareVersion + "', hardwareVersion='" + hardwareVersion + "'}";
    }
}
