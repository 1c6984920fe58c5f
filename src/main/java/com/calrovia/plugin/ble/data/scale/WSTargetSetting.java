/*
 * Builds the PushTarget (0x1003) command, with a 4-byte body wrapped by ScaleCmdPacket: user
 * number, target type and the target value scaled by 100 into 2 bytes. Fields come from the
 * three-argument constructor or from the setters after the empty one, which leaves them all 0.
 */
package com.calrovia.plugin.ble.data.scale;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.device.proto.common.packet.ScaleCmdPacket;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class WSTargetSetting extends LSDeviceSyncSetting{

    public int userNumber;
    public int targetType;
    /**
     * Kept as a float but sent as a 16-bit integer in hundredths.
     */
    public float targetValue;

    public WSTargetSetting() {

    }

    public WSTargetSetting(int userNumber, int targetType, float targetValue) {
        this.userNumber = userNumber;
        this.targetType = targetType;
        this.targetValue = targetValue;
    }

    @Override
    public byte[] encodeCmdBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte)userNumber);
        buffer.put((byte)targetType);
        // The float-to-short cast truncates toward zero rather than rounding, so a product of
        // 6549.9 is sent as 6549. 65.5 gives 6550 (0x1996). Values up to 655.35 keep their bit
        // pattern as an unsigned 16-bit number; above that, the high bits are lost.
        buffer.putShort((short)(targetValue*100));
        byte[] body = Arrays.copyOf(buffer.array(), buffer.position());
        ScaleCmdPacket packet = new ScaleCmdPacket(LSScaleCmd.PushTarget, body);
        return packet.encode();
    }

    @Override
    public int getCmd() {
        return LSScaleCmd.PushTarget.getValue();
    }

    public int getTargetType() {
        return targetType;
    }

    public float getTargetValue() {
        return targetValue;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetValue(float targetValue) {
        this.targetValue = targetValue;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ScaleTargetSetting{");
        sb.append("userNumber=").append(userNumber);
        sb.append(", targetType=").append(targetType);
        sb.append(", targetValue=").append(targetValue);
        sb.append('}');
        return sb.toString();
    }
}
