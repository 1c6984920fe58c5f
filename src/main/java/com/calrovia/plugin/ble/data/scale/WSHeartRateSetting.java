/*
 * Builds the PushHeartRateSwitch (0x1007) command, which carries the on/off flag as a single byte
 * wrapped by ScaleCmdPacket. getCmd returns the same code.
 */
package com.calrovia.plugin.ble.data.scale;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.device.proto.common.packet.ScaleCmdPacket;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class WSHeartRateSetting extends LSDeviceSyncSetting {

    public boolean enable;

    public WSHeartRateSetting(boolean enable) {
        this.enable = enable;
    }

    @Override
    public byte[] encodeCmdBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.BIG_ENDIAN);
        // true is sent as 1 and false as 0. After the trim below, the body is this 1 byte.
        buffer.put((byte) (enable?1:0));
        byte[] body = Arrays.copyOf(buffer.array(), buffer.position());
        ScaleCmdPacket packet = new ScaleCmdPacket(LSScaleCmd.PushHeartRateSwitch, body);
        return packet.encode();
    }

    @Override
    public int getCmd() {
        return LSScaleCmd.PushHeartRateSwitch.getValue();
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        // cmd is the field inherited from LSDeviceSyncSetting, not getCmd(); this class never
        // assigns it.
        return "ScaleHeartRateSetting{" +
                "enable=" + enable +
                ", cmd=" + cmd +
                '}';
    }
}
