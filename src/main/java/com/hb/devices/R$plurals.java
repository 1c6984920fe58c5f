/*
 * Holds one plurals ID, which Resources.getQuantityString resolves using a count.
 */
package com.hb.devices;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f0f0000;
}
