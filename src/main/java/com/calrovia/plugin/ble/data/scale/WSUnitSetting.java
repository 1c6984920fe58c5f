/*
 * Builds the PushUnit (0x1004) command, carrying the unit code as a single byte wrapped by
 * ScaleCmdPacket. getCmd returns that same code.
 */
package com.calrovia.plugin.ble.data.scale;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.device.proto.common.packet.ScaleCmdPacket;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class WSUnitSetting extends LSDeviceSyncSetting {

    public int unit;

    public WSUnitSetting(int unit) {
        this.unit = unit;
    }

    @Override
    public byte[] encodeCmdBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.BIG_ENDIAN);
        // The cast keeps the low 8 bits. The trimmed body is this 1 byte.
        buffer.put((byte)unit);
        byte[] body = Arrays.copyOf(buffer.array(), buffer.position());
        ScaleCmdPacket packet = new ScaleCmdPacket(LSScaleCmd.PushUnit, body);
        return packet.encode();
    }

    @Override
    public int getCmd() {
        return LSScaleCmd.PushUnit.getValue();
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Prints the inherited cmd field, which this class never assigns.
        return "ScaleUnitSetting{" +
                "unit=" + unit +
                ", cmd=" + cmd +
                '}';
    }
}
