package com.calrovia.plugin.ble.device.proto.common.packet;

import com.calrovia.plugin.ble.data.scale.LSScaleCmd;

/**
 * A scale command: the 16-bit command code and its body in one data frame.
 */
public class ScaleCmdPacket {
    public LSScaleCmd cmd;
    public byte[] body;

    public ScaleCmdPacket(LSScaleCmd cmd, byte[] body) {
        this.cmd = cmd;
        this.body = body != null ? body : new byte[0];
    }

    public byte[] encode() {
        byte[] data = new byte[body.length + 2];
        data[0] = (byte) (cmd.getValue() >> 8);
        data[1] = (byte) cmd.getValue();
        System.arraycopy(body, 0, data, 2, body.length);
        FrameBuilder builder = new FrameBuilder(false);
        builder.setData(data);
        builder.setFrameType(1);
        return builder.build();
    }
}
