/*
 * Holds the ID of a single mipmap image, 0x7f0e0003, for lookup by ID.
 */
package com.hb.devices;

public final class R$mipmap {
    public static final int app_logo_small = 0x7f0e0003;
}
