/*
 * Decodes a block read from device storage: a one-byte data type, then big-endian 32-bit start and
 * end addresses, then the remaining bytes kept as raw content.
 */
package com.calrovia.plugin.ble.data.tracker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * @desc 读取设备存储数据
 */
public class ATFlashData extends ATDeviceData {


    /**
     * 数据类型
     */
    public int type;

    /**
     * 开始地址
     */
    public int startAddress;

    /**
     * 结束地址
     */
    public int endAddress;

    /**
     * 数据
     */
    public byte[] content;

    public ATFlashData(byte[] bytes) {
        super(bytes);
    }

    public byte[] getContent() {
        return content;
    }

    public int getEndAddress() {
        return endAddress;
    }

    public int getStartAddress() {
        return startAddress;
    }

    public int getType() {
        return type;
    }

    @Override
    public void parse(byte[] bytes) {
        // Reads the bytes argument directly with no length check; a null or too short array throws
        // inside the try, is printed, and leaves any fields already set.
        try {
            ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
            type = toUnsignedInt(buffer.get());
            startAddress = buffer.getInt();
            endAddress = buffer.getInt();
            // The header is nine bytes, so a 20-byte input leaves 11 bytes of content, and exactly
            // nine bytes gives an empty array.
            int count = bytes.length - buffer.position();
            content = new byte[count];
            buffer.get(content, 0, content.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public void setEndAddress(int endAddress) {
        this.endAddress = endAddress;
    }

    public void setStartAddress(int startAddress) {
        this.startAddress = startAddress;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ATFlashData{");
        sb.append("type=").append(type);
        sb.append(", startAddress=").append(startAddress);
        sb.append(", endAddress=").append(endAddress);
        // Content is printed as signed byte values.
        sb.append(", content=").append(Arrays.toString(content));
        sb.append('}');
        return sb.toString();
    }
}
