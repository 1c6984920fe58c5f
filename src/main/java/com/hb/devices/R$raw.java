/*
 * Holds one raw resource ID, which Resources.openRawResource opens as a stream.
 */
package com.hb.devices;

public final class R$raw {
    public static final int style_json = 0x7f100001;
}
