package com.calrovia.plugin.ble.device.proto;

/**
 * Base of a worker's decoder listener.
 */
public abstract class DecodeListener implements ProtoDecoderListener {
}
