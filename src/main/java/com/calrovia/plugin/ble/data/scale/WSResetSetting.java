/*
 * Encodes one of two commands, chosen by state. When state is true, it sends PushReset as a bare
 * frame built directly with FrameBuilder that holds only the command code. Otherwise it sends
 * PushClearData through ScaleCmdPacket with a user number and a reset scope. getCmd follows the
 * same flag, and type must be set before encoding when state is false.
 */
package com.calrovia.plugin.ble.data.scale;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.device.proto.common.packet.FrameBuilder;
import com.calrovia.plugin.ble.device.proto.common.packet.ScaleCmdPacket;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class WSResetSetting extends LSDeviceSyncSetting {

    public int userNumber;
    public WSResetType type;
    /**
     * Chooses between the two commands in encodeCmdBytes and getCmd; userNumber and type are
     * ignored when it is true.
     */
    public boolean state;

    @Override
    public byte[] encodeCmdBytes() {
        if(state){
            // a full reset is sent as a bare command frame without payload
            ByteBuffer buffer = ByteBuffer.allocate(10).order(ByteOrder.BIG_ENDIAN);
            // The body is only the 2-byte code 0x100A, big-endian, so the bytes are 0x10 0x0A.
            buffer.putShort((short)LSScaleCmd.PushReset.getValue());
            byte[] body = Arrays.copyOf(buffer.array(), buffer.position());
            // This branch builds the frame itself with frame type 1 instead of going through
            // ScaleCmdPacket.
            FrameBuilder builder = new FrameBuilder(false);
            builder.setData(body);
            builder.setFrameType(1);
            return builder.build();
        }
        // The clear-data body is 5 bytes: the user number, then the scope as a 4-byte int. User 2
        // with HistoricalData gives 02 00 00 00 08. A null type throws NullPointerException at
        // getValue().
        ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte)userNumber);
        buffer.putInt(type.getValue());
        byte[] body = Arrays.copyOf(buffer.array(), buffer.position());
        ScaleCmdPacket packet = new ScaleCmdPacket(LSScaleCmd.PushClearData, body);
        return packet.encode();
    }

    @Override
    public int getCmd() {
        return state ? LSScaleCmd.PushReset.getValue() : LSScaleCmd.PushClearData.getValue();
    }

    public WSResetType getType() {
        return type;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setType(WSResetType type) {
        this.type = type;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    @Override
    public String toString() {
        return "WSResetSetting{" +
                "userNumber=" + userNumber +
                ", type=" + type +
                ", state=" + state +
                '}';
    }
}
