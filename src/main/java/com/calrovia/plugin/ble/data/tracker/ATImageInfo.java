package com.calrovia.plugin.ble.data.tracker;

/**
 * The image size the watch shows in message pictures, read from its image characteristic: width
 * and height in pixels (2 bytes each, big-endian).
 */
public class ATImageInfo extends ATDeviceData {
    public int horizontalPx;
    public int verticalPx;

    public ATImageInfo(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        if (data == null || data.length < 4) return;
        horizontalPx = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
        verticalPx = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
    }

    public int getHorizontalPx() {
        return horizontalPx;
    }

    public int getVerticalPx() {
        return verticalPx;
    }

    @Override
    public String toString() {
        return "ATImageInfo{horizontalPx=" + horizontalPx + ", verticalPx=" + verticalPx + "}";
    }
}
