package com.realsil.sdk.bbpro.core.transportlayer;

import java.util.UUID;

/**
 * Transport parameters of the audio-device link: the vendor's serial-port service UUID.
 */
public class TransportConnParams {
    public static final UUID RTK_VENDOR_SPP_UUID = UUID.fromString("5e1d7a34-8c0b-4f5e-9a2d-6b7c3f1e2d90");
}
