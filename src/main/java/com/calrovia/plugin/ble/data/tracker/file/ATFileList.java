/*
 * Encodes and decodes the file-list exchange. parse treats a DevGotFileList frame as a request
 * holding sessionId and category. It treats any other frame as a listing of state, category, count
 * and that many length-prefixed, zero-terminated names. toBytes writes the request form for
 * AppGotFileList and the listing form for DevGotFileList.
 */
package com.calrovia.plugin.ble.data.tracker.file;

import com.calrovia.ble.parser.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ATFileList extends ATFileData {

    public ATFileCategory type;
    public int count;
    /**
     * A raw list. toBytes casts it to List<String>, so any non-String element throws
     * ClassCastException there.
     */
    public List fileNames;

    public ATFileList(ATFileCmd fileCmd) {
        super(fileCmd);
    }

    public ATFileList(byte[] data) {
        super(data);
    }

    public int getCount() {
        return count;
    }

    public List getFileNames() {
        return fileNames;
    }

    public ATFileCategory getType() {
        return type;
    }

    /**
     * A request frame needs 6 bytes. For a listing, names read before a short frame throws stay in
     * fileNames, and count keeps the declared number even when fewer names arrive.
     */
    @Override
    public void parse(byte[] data) {
        if (data == null || data.length <= 0)
            return;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            this.cmd = toUnsignedInt(buffer.get());
            if (this.cmd == ATFileCmd.DevGotFileList.getValue()) {
                this.sessionId = buffer.getInt();
                this.type = ATFileCategory.getFileCategory(toUnsignedInt(buffer.get()));
            } else {
                this.state = ATFileState.getFileState(toUnsignedInt(buffer.get()));
                this.type = ATFileCategory.getFileCategory(toUnsignedInt(buffer.get()));
                int total = toUnsignedInt(buffer.get());
                this.count = total;
                this.fileNames = new ArrayList<>();

                // The loop runs once per declared entry, none when count is 0. Each length byte includes the
                // terminator, which is skipped after the name. A length byte of 0 gives a negative
                // array size, which throws.
                while (total > 0) {
                    int length = toUnsignedInt(buffer.get()) - 1;
                    byte[] value = new byte[length];
                    buffer.get(value, 0, value.length);
                    buffer.get();
                    String fileName = ByteUtils.bytesToString(value);
                    fileNames.add(fileName);
                    if ((--total) <= 0)
                        break;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type must be set in both branches, or type.getValue() throws NullPointerException. The
     * AppGotFileList frame is 1 + 4 + 1 = 6 bytes.
     */
    @Override
    public byte[] toBytes() {
        if (this.cmd == ATFileCmd.AppGotFileList.getValue()) {
            ByteBuffer buffer = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) this.getCmd());
            buffer.putInt(sessionId);
            buffer.put((byte) type.getValue());
            return Arrays.copyOf(buffer.array(), buffer.position());

        } else if (this.cmd == ATFileCmd.DevGotFileList.getValue()) {
            // An absent or empty list gives null rather than a listing with zero entries.
            if (this.fileNames == null || fileNames.size() == 0)
                return null;
            int maxLength = 0;
            ArrayList<byte[]> values = new ArrayList<>();
            for (String temp : (List<String>) fileNames) {
                byte[] bytes = ByteUtils.stringToBytes(temp + "\0");
                // Entries whose encoding is over 64 bytes, terminator included, are dropped. If
                // all of them are dropped, maxLength stays 0 and null is returned.
                if (temp != null && bytes.length <= 64) {
                    maxLength += bytes.length;
                    values.add(bytes);
                }
            }

            if (maxLength == 0)
                return null;
            // Space used is 4 + entries + maxLength, which the allocation always covers.
            ByteBuffer buffer = ByteBuffer.allocate(20 + values.size() + maxLength).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) this.getCmd());
            buffer.put((byte) state.getState());
            buffer.put((byte) this.type.getValue());
            // The count written is the number of entries actually kept above.
            buffer.put((byte) values.size());

            for (byte[] name : values) {
                // Each length byte counts the terminator, which matches the 1 that parse
                // subtracts.
                buffer.put((byte) name.length);
                buffer.put(name);
            }
            // copyOf trims the spare space. Names encoding to 4 and 6 bytes give a 32-byte buffer
            // and a 16-byte result: 4 header bytes plus 1 + 4 and 1 + 6.
            return Arrays.copyOf(buffer.array(), buffer.position());
        }
        return null;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFileNames(List fileNames) {
        this.fileNames = fileNames;
    }

    public void setType(ATFileCategory type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ATFileList{" +
                "sessionId=" + sessionId +
                ", state=" + state +
                ", type=" + type +
                ", count=" + count +
                ", fileNames=" + fileNames +
                '}';
    }
}
