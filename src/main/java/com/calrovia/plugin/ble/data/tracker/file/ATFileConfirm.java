/*
 * Encodes and decodes the send-file confirmation, which describes one block of a file transfer.
 * parse reads sessionId, an unsigned 16-bit blockSize, blockCrc and fileOffset from a
 * DevSendFileConfirm frame, and reads a state plus fileOffset from any other frame. toBytes
 * answers DevSendFileConfirm with command, state and fileOffset. It builds the AppSendFileConfirm
 * frame in the same field order that parse expects for the Dev frame.
 */
package com.calrovia.plugin.ble.data.tracker.file;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ATFileConfirm extends ATFileData{
    /**
     * Goes on the wire as 2 bytes, so toBytes keeps only the low 16 bits: 70000 is sent as 4464.
     */
    public int blockSize;
    public int blockCrc;
    public int fileOffset;

    public ATFileConfirm(ATFileCmd fileCmd) {
        super(fileCmd);
    }

    public ATFileConfirm(byte[] data) {
        super(data);
    }

    public int getBlockCrc() {
        return blockCrc;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public int getFileOffset() {
        return fileOffset;
    }

    /**
     * A DevSendFileConfirm frame needs 1 + 4 + 2 + 4 + 4 = 15 bytes, and other frames need 6.
     * Short input throws inside the try and stops partway through.
     */
    @Override
    public void parse(byte[] data) {
        if (data == null || data.length == 0)
            return;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            this.cmd = toUnsignedInt(buffer.get());
            if (this.cmd == ATFileCmd.DevSendFileConfirm.getValue()) {
                sessionId = buffer.getInt();
                blockSize = toUnsignedInt(buffer.getShort());
                blockCrc = buffer.getInt();
                fileOffset = buffer.getInt();
            } else {
                this.state = ATFileState.getFileState(toUnsignedInt(buffer.get()));
                fileOffset = buffer.getInt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBlockCrc(int blockCrc) {
        this.blockCrc = blockCrc;
    }

    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }

    public void setFileOffset(int fileOffset) {
        this.fileOffset = fileOffset;
    }

    /**
     * The output is 6 bytes for the Dev reply and 15 for the App frame, and both fit the 20-byte
     * buffer. Any other command gives null.
     */
    @Override
    public byte[] toBytes() {
        if (this.cmd == ATFileCmd.DevSendFileConfirm.getValue()) {
            ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) this.getCmd());
            buffer.put((byte) state.getState());
            buffer.putInt(fileOffset);
            return Arrays.copyOf(buffer.array(), buffer.position());
        } else if (this.cmd == ATFileCmd.AppSendFileConfirm.getValue()) {
            ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) this.getCmd());
            buffer.putInt(sessionId);
            buffer.putShort((short) blockSize);
            buffer.putInt(blockCrc);
            buffer.putInt(fileOffset);
            return Arrays.copyOf(buffer.array(), buffer.position());
        }
        return null;
    }

    @Override
    public String toString() {
        return "ATFileConfirm{" +
                "sessionId=" + sessionId +
                ", state=" + state +
                ", blockCrc=" + blockCrc +
                ", blockSize=" + blockSize +
                ", fileOffset=" + fileOffset +
                '}';
    }
}
