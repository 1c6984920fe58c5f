/*
 * Defines a codec base on LinkDataHandler: subclasses must implement decoding, while encoding
 * returns null unless overridden.
 */
package com.calrovia.plugin.ble.device.proto;

import com.calrovia.plugin.ble.link.base.LinkDataHandler;

import java.util.UUID;

/**
 * 编解码器
 */
public abstract class ProtoCodec extends LinkDataHandler {

    public byte[] encodePackage(String action, byte[] value, String serviceId) {
        return null;
    }

    public abstract void decodePackage(UUID uuid, byte[] value, String serviceId);

}
