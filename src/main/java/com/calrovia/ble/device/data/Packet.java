package com.calrovia.ble.device.data;

import com.calrovia.ble.parser.ByteUtils;

/**
 * One reassembled packet of a device: its command (as hex), sequence number, payload and whether
 * its check byte matched.
 */
public class Packet {
    public int command;
    public int commandSize;
    public int sequenceNumber;
    public byte[] payload;
    public byte[] raw;
    public boolean crcValid;
    public String deviceId;

    public Packet(int command, int commandSize, int sequenceNumber, byte[] payload, byte[] raw, boolean crcValid) {
        this.command = command;
        this.commandSize = commandSize;
        this.sequenceNumber = sequenceNumber;
        this.payload = payload;
        this.raw = raw;
        this.crcValid = crcValid;
    }

    /**
     * The command as hex text, two digits per command byte ("1000" for 0x1000).
     */
    public String getCommand() {
        return String.format(commandSize == 1 ? "%02X" : "%04X", command);
    }

    public String getCommandHex() {
        return getCommand();
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public byte[] getPayload() {
        return payload;
    }

    /** True when the payload reaches past its first 8 bytes, where A6 result packets carry the app id. */
    public boolean hasPayload() {
        return payload != null && payload.length > 8;
    }

    /**
     * Command and payload as hex.
     */
    public String getHexString() {
        return getCommand() + ByteUtils.toHexString(payload != null ? payload : new byte[0]);
    }

    public String getRawHex() {
        return ByteUtils.toHexString(raw != null ? raw : new byte[0]);
    }

    public boolean isCrcValid() {
        return crcValid;
    }

    public boolean isValid() {
        return crcValid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return "Packet{cmd=" + getCommand() + ", seq=" + sequenceNumber + ", payload=" + ByteUtils.toHexString(payload != null ? payload : new byte[0]) + ", crc=" + crcValid + "}";
    }
}
