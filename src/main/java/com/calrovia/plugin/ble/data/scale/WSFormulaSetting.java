/*
 * Builds the PushFormula (0x1006) command, whose body is the formula number as a single byte
 * wrapped by ScaleCmdPacket. getCmd reports the same code that encodeCmdBytes sends.
 */
package com.calrovia.plugin.ble.data.scale;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.device.proto.common.packet.ScaleCmdPacket;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class WSFormulaSetting extends LSDeviceSyncSetting {

    public int formula;

    public WSFormulaSetting(int formula){
        this.formula = formula;
    }

    @Override
    public byte[] encodeCmdBytes() {
        // The 20-byte buffer is scratch space. copyOf trims it to the bytes written, so the body
        // here is exactly 1 byte.
        ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.BIG_ENDIAN);
        // The cast keeps only the low 8 bits, so 257 is sent as 1.
        buffer.put((byte)formula);
        byte[] body = Arrays.copyOf(buffer.array(), buffer.position());
        ScaleCmdPacket packet = new ScaleCmdPacket(LSScaleCmd.PushFormula, body);
        return packet.encode();
    }

    @Override
    public int getCmd() {
        return LSScaleCmd.PushFormula.getValue();
    }

    public int getFormula() {
        return formula;
    }

    public void setFormula(int formula) {
        this.formula = formula;
    }

    @Override
    public String toString() {
        return "ScaleFormulaSetting{" +
                "formula=" + formula +
                '}';
    }
}
