/*
 * Encodes and decodes the transfer-completed message as little-endian fields selected by the
 * command byte. A DevSendFileCompleted frame carries sessionId, fileSize and fileCrc as 4-byte
 * ints after the command, and any other parsed frame yields only a state. When sending,
 * DevSendFileCompleted gives a 2-byte command-plus-state reply and AppSendFileCompleted gives a
 * 13-byte frame holding the three ints.
 */
package com.calrovia.plugin.ble.data.tracker.file;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ATFileCompleted extends ATFileData {
    public int fileSize;
    public int fileCrc;

    public ATFileCompleted(ATFileCmd fileCmd) {
        super(fileCmd);
    }

    public ATFileCompleted(byte[] data) {
        super(data);
    }

    public int getFileCrc() {
        return fileCrc;
    }

    public int getFileSize() {
        return fileSize;
    }

    /**
     * A DevSendFileCompleted frame needs 13 bytes: 1 command byte plus three ints. A shorter frame
     * throws inside the try, the error is printed, and fields read before it stay set.
     */
    @Override
    public void parse(byte[] data) {
        if (data == null || data.length == 0)
            return;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            this.cmd = toUnsignedInt(buffer.get());
            if (this.cmd == ATFileCmd.DevSendFileCompleted.getValue()) {
                sessionId = buffer.getInt();
                fileSize = buffer.getInt();
                fileCrc = buffer.getInt();
            } else {
                this.state = ATFileState.getFileState(toUnsignedInt(buffer.get()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFileCrc(int fileCrc) {
        this.fileCrc = fileCrc;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Every branch fits the 20-byte buffer, and copyOf trims the result to the bytes written: 2
     * for the reply and 1 + 4 + 4 + 4 = 13 for the App frame. Any other command gives null.
     */
    @Override
    public byte[] toBytes() {
        if (this.cmd == ATFileCmd.DevSendFileCompleted.getValue()) {
            ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) this.getCmd());
            buffer.put((byte) state.getState());
            return Arrays.copyOf(buffer.array(), buffer.position());
        } else if (this.cmd == ATFileCmd.AppSendFileCompleted.getValue()) {
            ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) this.getCmd());
            buffer.putInt(sessionId);
            buffer.putInt(fileSize);
            buffer.putInt(fileCrc);
            return Arrays.copyOf(buffer.array(), buffer.position());
        }
        return null;
    }

    @Override
    public String toString() {
        return "ATFileCompleted{" +
                "sessionId=" + sessionId +
                ", state=" + state +
                ", fileSize=" + fileSize +
                ", fileCrc=" + fileCrc +
                '}';
    }
}
