package com.calrovia.plugin.ble.data.tracker.file;

/**
 * A file transfer message that can be sent back to the device.
 */
public interface ATFileRequest {

    /**
     * The message bytes, or null when this message has no encoding in its direction.
     */
    byte[] toBytes();

    int getCmd();
}
