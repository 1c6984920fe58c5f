package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.tracker.ATDialInfo;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A dial to push (command 0xF9): the request carries slot index, type, style id, file size (4
 * bytes) and the dial id as a length byte and ASCII; the watch answers with 0xF9 and, once it
 * accepts, the file follows through the OTA transfer.
 */
public class ATDialInfoSetting extends ATFileSetting {
    public ATDialInfo dialInfo;

    public ATDialInfoSetting(ATDialInfo dialInfo) {
        this.dialInfo = dialInfo;
        this.cmd = 0xF9;
    }

    @Override
    public byte[] encodeCmdBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long size = file != null ? file.length() : 0;
        out.write(getCmd());
        out.write(dialInfo.getIndex());
        out.write(dialInfo.getType());
        out.write(dialInfo.getStyleId());
        out.write((int) (size >> 24));
        out.write((int) (size >> 16));
        out.write((int) (size >> 8));
        out.write((int) size);
        byte[] id = (dialInfo.getId() != null ? dialInfo.getId() : "").getBytes(StandardCharsets.US_ASCII);
        out.write(id.length);
        out.write(id, 0, id.length);
        return out.toByteArray();
    }

    @Override
    public int getCmd() {
        return 0xF9;
    }

    @Override
    public String toString() {
        return "ATDialInfoSetting{dialInfo=" + dialInfo + ", file=" + file + "}";
    }
}
