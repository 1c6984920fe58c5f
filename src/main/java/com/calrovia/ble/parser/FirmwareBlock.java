package com.calrovia.ble.parser;

/**
 * One part of a firmware file (for example the application or the bootloader) to send in turn.
 */
public class FirmwareBlock {

    public final String name;
    public final byte[] data;

    public FirmwareBlock(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }

    public int getSize() {
        return data != null ? data.length : 0;
    }

    @Override
    public String toString() {
        return "FirmwareBlock{name=" + name + ", size=" + getSize() + "}";
    }
}
