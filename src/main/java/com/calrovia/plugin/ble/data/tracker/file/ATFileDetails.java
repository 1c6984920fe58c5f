/*
 * Encodes and decodes the file-details message, which names one file and its category. A
 * DevGotFile frame is parsed as sessionId, a category byte, a length byte and a zero-terminated
 * name, and any other parsed frame gives only a state. toBytes answers DevGotFile with a 2-byte
 * command-plus-state reply. It builds AppGotFile in the same name layout, sized to the encoded
 * name.
 */
package com.calrovia.plugin.ble.data.tracker.file;

import com.calrovia.ble.parser.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ATFileDetails extends ATFileData {
    public String fileName;
    public ATFileCategory type;

    public ATFileDetails(ATFileCmd fileCmd) {
        super(fileCmd);
    }

    public ATFileDetails(byte[] data) {
        super(data);
    }

    public String getFileName() {
        return fileName;
    }

    public ATFileCategory getType() {
        return type;
    }

    /**
     * With a length byte of 0 or 1 no name is read, and fileName keeps its earlier value, which is
     * null on a new object.
     */
    @Override
    public void parse(byte[] data) {
        if (data == null || data.length == 0)
            return;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            this.cmd = toUnsignedInt(buffer.get());
            if (this.cmd == ATFileCmd.DevGotFile.getValue()) {
                sessionId = buffer.getInt();
                this.type = ATFileCategory.getFileCategory(toUnsignedInt(buffer.get()));
                int length = toUnsignedInt(buffer.get());
                if (length >= 2) {
                    // the length includes the trailing zero terminator
                    byte[] bytes = new byte[length - 1];
                    buffer.get(bytes, 0, bytes.length);
                    // Skips the terminator so it never enters fileName; a length of 6 reads 5 name
                    // bytes and then this 1.
                    buffer.get();
                    this.fileName = ByteUtils.bytesToString(bytes);
                }
            } else {
                this.state = ATFileState.getFileState(toUnsignedInt(buffer.get()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setType(ATFileCategory type) {
        this.type = type;
    }

    @Override
    public byte[] toBytes() {
        if (this.cmd == ATFileCmd.DevGotFile.getValue()) {
            ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) this.getCmd());
            buffer.put((byte) state.getState());
            return Arrays.copyOf(buffer.array(), buffer.position());

        } else if (this.cmd == ATFileCmd.AppGotFile.getValue()) {
            if (type == null || fileName == null)
                return null;
            // The terminator is appended before encoding, so length counts it, as parse expects.
            byte[] bytes = ByteUtils.stringToBytes(fileName + "\0");
            int length = bytes.length;
            // Names whose encoding exceeds 64 bytes, terminator included, are refused with null.
            if (length > 64)
                return null;
            // Only 7 + length bytes are used, which 20 + length covers; an encoded name of 6 bytes
            // gives a 13-byte frame.
            ByteBuffer buffer = ByteBuffer.allocate(20 + length).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) this.getCmd());
            buffer.putInt(sessionId);
            buffer.put((byte) type.getValue());
            buffer.put((byte) length);
            buffer.put(bytes);
            return Arrays.copyOf(buffer.array(), buffer.position());
        }
        return null;
    }

    @Override
    public String toString() {
        return "ATFileDetails{" +
                "sessionId=" + sessionId +
                ", state=" + state +
                ", type=" + type +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
