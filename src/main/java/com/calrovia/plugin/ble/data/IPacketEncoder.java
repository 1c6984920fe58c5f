package com.calrovia.plugin.ble.data;

/**
 * A setting that is sent to the device as one command.
 */
public interface IPacketEncoder {

    /**
     * The command payload, starting with the command byte.
     */
    byte[] encodeCmdBytes();

    int getCmd();
}
