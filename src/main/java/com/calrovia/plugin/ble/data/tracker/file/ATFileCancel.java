/*
 * Encodes and decodes the cancel message of the file-transfer exchange as little-endian fields
 * chosen by the command byte. parse reads sessionId and reason from a DevCancel frame, and reads
 * only the state byte from any other frame. toBytes writes a 2-byte command-plus-state reply for
 * DevCancel and a 6-byte command, sessionId and reason frame for AppCancel.
 */
package com.calrovia.plugin.ble.data.tracker.file;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ATFileCancel extends ATFileData {

    /**
     * toBytes writes only the low 8 bits of this value.
     */
    public int reason;

    public ATFileCancel(ATFileCmd fileCmd) {
        super(fileCmd);
    }

    public ATFileCancel(byte[] data) {
        super(data);
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    /**
     * A frame shorter than its layout throws BufferUnderflowException, which is caught and
     * printed. Fields read before the throw keep their new values.
     */
    @Override
    public void parse(byte[] data) {
        if (data == null || data.length == 0)
            return;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            this.cmd = toUnsignedInt(buffer.get());
            if (this.cmd == ATFileCmd.DevCancel.getValue()) {
                this.sessionId = buffer.getInt();
                reason = toUnsignedInt(buffer.get());
            } else {
                this.state = ATFileState.getFileState(toUnsignedInt(buffer.get()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * state must be non-null for DevCancel, or state.getState() throws NullPointerException; the
     * command constructor sets it to Success. Any other cmd returns null.
     */
    @Override
    public byte[] toBytes() {
        if (this.cmd == ATFileCmd.DevCancel.getValue()) {
            ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) this.getCmd());
            buffer.put((byte) state.getState());
            return Arrays.copyOf(buffer.array(), buffer.position());

        } else if (this.cmd == ATFileCmd.AppCancel.getValue()) {
            ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) this.getCmd());
            buffer.putInt(sessionId);
            buffer.put((byte) reason);
            return Arrays.copyOf(buffer.array(), buffer.position());
        }
        return null;
    }

    @Override
    public String toString() {
        return "ATFileCancel{" +
                "sessionId=" + sessionId +
                ", state=" + state +
                ", reason=" + reason +
                '}';
    }
}
