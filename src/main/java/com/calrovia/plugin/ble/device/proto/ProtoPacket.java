/*
 * Holds the parsed fields of one framed protocol packet as public, mutable state: header values
 * such as version, serial numbers, lengths, frame type and command, the payload bytes, two CRC
 * strings and a verified flag. Setters and getters only store and return values; nothing here
 * parses bytes, checks lengths or compares the CRC strings, so one caller fills the object and
 * others read it.
 */
package com.calrovia.plugin.ble.device.proto;

import com.calrovia.ble.parser.ByteUtils;

public class ProtoPacket {

    public String commandVersion;
    public String packetSerialNumber;
    public int totalPacketLength;
    public int frameSerialNumber;
    public int frameLength;
    public String frameType;
    public String packetCommand;
    /**
     * Defaults to false until a caller sets it; no code here derives it from actualCRC and
     * expectCRC.
     */
    public boolean verified;
    public int frameCount;
    /**
     * Has no setter or getter, so it is written and read only through the public field; toString
     * still prints it.
     */
    public int dataType;
    /**
     * The array reference is stored and returned as is, so later changes by the caller show up in
     * this packet and in toString.
     */
    public byte[] contentData;
    public String actualCRC;
    public String expectCRC;

    /**
     * Lengths and counts are stored unchecked: negative or inconsistent values are accepted.
     */
    public void setTotalPacketLength(int length) {
        this.totalPacketLength = length;
    }

    public void setFrameLength(int length) {
        this.frameLength = length;
    }

    public void setFrameSerialNumber(int number) {
        this.frameSerialNumber = number;
    }

    public void setFrameCount(int count) {
        this.frameCount = count;
    }

    public void setCommandVersion(String version) {
        this.commandVersion = version;
    }

    public void setPacketSerialNumber(String number) {
        this.packetSerialNumber = number;
    }

    public void setPacketCommand(String command) {
        this.packetCommand = command;
    }

    public void setFrameType(String type) {
        this.frameType = type;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setContentData(byte[] data) {
        this.contentData = data;
    }

    public void setActualCRC(String crc) {
        this.actualCRC = crc;
    }

    public void setExpectCRC(String crc) {
        this.expectCRC = crc;
    }

    public String getCommandVersion() {
        return commandVersion;
    }

    public String getPacketSerialNumber() {
        return packetSerialNumber;
    }

    public int getTotalPacketLength() {
        return totalPacketLength;
    }

    public int getFrameSerialNumber() {
        return frameSerialNumber;
    }

    public int getFrameLength() {
        return frameLength;
    }

    public String getPacketCommand() {
        return packetCommand;
    }

    public String getFrameType() {
        return frameType;
    }

    public boolean isVerified() {
        return verified;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public byte[] getContentData() {
        return contentData;
    }

    public String getActualCRC() {
        return actualCRC;
    }

    public String getExpectCRC() {
        return expectCRC;
    }


    @Override
    public String toString() {
        // The output keeps the IProtoPacket prefix and wraps the string fields in quotes, so a
        // null string prints as 'null' in quotes while ints print bare.
        final StringBuilder builder = new StringBuilder("IProtoPacket{commandVersion='");
        builder.append(this.commandVersion);
        builder.append('\'');
        builder.append(", packetSerialNumber='");
        builder.append(this.packetSerialNumber);
        builder.append('\'');
        builder.append(", totalPacketLength=");
        builder.append(this.totalPacketLength);
        builder.append(", frameSerialNumber=");
        builder.append(this.frameSerialNumber);
        builder.append(", frameLength=");
        builder.append(this.frameLength);
        builder.append(", packetCommand='");
        builder.append(this.packetCommand);
        builder.append('\'');
        builder.append(", isVerified=");
        builder.append(this.verified);
        builder.append(", frameCount=");
        builder.append(this.frameCount);
        builder.append(", dataType=");
        builder.append(this.dataType);
        builder.append(", contentData=");
        // The payload is rendered through ByteUtils.formatBytes rather than the array's default
        // identity text.
        builder.append(ByteUtils.formatBytes(this.contentData));
        builder.append(", actualCRC='");
        builder.append(this.actualCRC);
        builder.append('\'');
        builder.append(", expectCRC='");
        builder.append(this.expectCRC);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
